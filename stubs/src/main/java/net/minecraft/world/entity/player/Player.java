// Stand-in: a player: inventory, experience (with Forge's XP events), food, cooldowns, melee attack, drops and save/load.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import standin.Log;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public int f_36078_;
    public float f_36080_;
    public int f_36079_;
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu f_36096_ = new InventoryMenu();
    private String actionBar;
    private int actionBarAge;

    protected Player(Level level, UUID uuid, String name) {
        super(EntityType.f_20532_, level);
        this.uuid = uuid;
        this.name = name;
        baseStats(20, 1, 0.1);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        inventory.tick();
        actionBarAge++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }
    @Override
    protected float eyeHeight() { return m_6047_() ? 1.27f : 1.62f; }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_6885_() {}

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        List<ItemStack> list = listFor(slot);
        if (list == inventory.f_35974_) return inventory.m_36056_();
        return list.get(indexFor(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        List<ItemStack> list = listFor(slot);
        if (list == inventory.f_35974_) {
            if (inventory.f_35977_ >= 0 && inventory.f_35977_ < 9) list.set(inventory.f_35977_, stack);
        } else {
            list.set(indexFor(slot), stack);
        }
    }

    private List<ItemStack> listFor(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.f_35974_;
        if (slot == EquipmentSlot.OFFHAND) return inventory.f_35976_;
        return inventory.f_35975_;
    }

    private static int indexFor(EquipmentSlot slot) {
        if (slot == EquipmentSlot.FEET) return 0;
        if (slot == EquipmentSlot.LEGS) return 1;
        if (slot == EquipmentSlot.CHEST) return 2;
        if (slot == EquipmentSlot.HEAD) return 3;
        return 0;
    }

    /** XP points: fires XpChange (the amount may change; cancelled adds nothing), then raises levels as they fill. */
    public void m_6749_(int amount) {
        PlayerXpEvent.XpChange event = new PlayerXpEvent.XpChange(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        f_36080_ += (float) amount / getXpNeededForNextLevel();
        f_36079_ = Math.max(0, f_36079_ + amount);
        while (f_36080_ < 0) {
            float lost = f_36080_ * getXpNeededForNextLevel();
            boolean hadLevel = f_36078_ > 0;
            m_6756_(-1);
            f_36080_ = hadLevel ? 1 + lost / getXpNeededForNextLevel() : 0;
        }
        while (f_36080_ >= 1) {
            f_36080_ = (f_36080_ - 1) * getXpNeededForNextLevel();
            m_6756_(1);
            f_36080_ /= getXpNeededForNextLevel();
        }
    }

    /** XP levels: fires LevelChange (the levels may change; cancelled adds nothing). */
    public void m_6756_(int levels) {
        PlayerXpEvent.LevelChange event = new PlayerXpEvent.LevelChange(this, levels);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // No level-up sound, which the game plays on reaching each multiple of 5 levels.
        f_36078_ += event.getLevels();
        if (f_36078_ < 0) {
            f_36078_ = 0;
            f_36080_ = 0;
            f_36079_ = 0;
        }
    }

    public int getXpNeededForNextLevel() {
        if (f_36078_ >= 30) return 112 + (f_36078_ - 30) * 9;
        if (f_36078_ >= 15) return 37 + (f_36078_ - 15) * 5;
        return 7 + f_36078_ * 2;
    }

    /** A melee hit: AttackEntityEvent, then damage from the attribute, the held item and its enchantments, fire aspect and knockback. */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Damage skips the game's attack-strength (cooldown) scaling, critical hits, sprint
        // knockback and sweeping; it is always the attribute plus the enchantment bonus.
        float damage = attackDamage() + EnchantmentHelper.getDamageBonus(m_21205_(), target);
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (target instanceof LivingEntity living) {
            int knockback = EnchantmentHelper.getKnockbackBonus(this);
            Vec3 look = m_20154_();
            living.knockback(0.4 + 0.5 * knockback, look.f_82479_, look.f_82481_);
            int fire = EnchantmentHelper.getFireAspect(this);
            if (fire > 0) target.m_20254_(fire * 4);
        }
    }

    /** Throws the stack out in front of the player, as Forge does: ItemTossEvent may cancel the throw. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // includeThrowerName is ignored and no pickup delay is set; the game's drop sets a 40-tick
        // delay and adds a random spread to the throw.
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        entity.m_20256_(m_20154_().m_82490_(0.3));
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, this))) return null;
        level.m_7967_(entity);
        return entity;
    }

    public void m_213846_(Component message) {}

    /** Shows a message: the action bar (printed again only when it changes or after 3 s) or the chat. */
    public void m_5661_(Component message, boolean actionBar) {
        String text = message.getString();
        if (!actionBar) {
            Log.print("[chat] " + text);
        } else if (!text.equals(this.actionBar) || actionBarAge > 60) {
            Log.print("[actionbar] " + text);
            this.actionBar = text;
            actionBarAge = 0;
        }
    }

    @Override
    protected List<ItemEntity> collectDrops() {
        List<ItemEntity> drops = new ArrayList<>();
        // Curse of Vanishing items are dropped too; the game's player destroys them first and
        // scatters its drops.
        for (List<ItemStack> list : inventory.compartments) {
            for (ItemStack stack : list) {
                if (!stack.m_41619_()) drops.add(new ItemEntity(level, m_20185_(), m_20186_() + 0.5, m_20189_(), stack));
            }
        }
        inventory.m_6211_();
        return drops;
    }

    /**
     * Ignores keepInventory and spectator mode, for which the game's player gives no experience.
     */
    @Override
    protected int experienceReward() { return Math.min(f_36078_ * 7, 100); }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        ListTag items = new ListTag();
        List<List<ItemStack>> lists = inventory.compartments;
        int[] firstSlot = {0, 100, 150};
        for (int l = 0; l < lists.size(); l++) {
            for (int i = 0; i < lists.get(l).size(); i++) {
                ItemStack stack = lists.get(l).get(i);
                if (stack.m_41619_()) continue;
                CompoundTag entry = stack.m_41739_(new CompoundTag());
                // Slot is saved as an int, where the game saves a byte.
                entry.m_128405_("Slot", firstSlot[l] + i);
                items.add(entry);
            }
        }
        tag.m_128365_("Inventory", items);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpLevel", f_36078_);
        tag.m_128350_("XpP", f_36080_);
        tag.m_128405_("XpTotal", f_36079_);
        // Only the food level is saved, not the game's saturation, exhaustion or tick timer.
        tag.m_128405_("foodLevel", foodData.m_38702_());
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        inventory.m_6211_();
        ListTag items = tag.m_128437_("Inventory", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag entry = items.m_128728_(i);
            int slot = entry.m_128451_("Slot");
            ItemStack stack = ItemStack.m_41712_(entry);
            // A slot outside its compartment throws here; the game's inventory load skips it, and
            // skips empty stacks too.
            if (slot >= 150) inventory.f_35976_.set(slot - 150, stack);
            else if (slot >= 100) inventory.f_35975_.set(slot - 100, stack);
            else inventory.f_35974_.set(slot, stack);
        }
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36078_ = tag.m_128451_("XpLevel");
        f_36080_ = tag.m_128457_("XpP");
        f_36079_ = tag.m_128451_("XpTotal");
        if (tag.m_128441_("foodLevel")) foodData.m_38705_(tag.m_128451_("foodLevel"));
    }
}
