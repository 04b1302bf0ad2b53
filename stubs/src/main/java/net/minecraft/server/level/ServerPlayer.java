// Stand-in: the server's player: connection, game mode, teleport between levels, death and respawn, and the launcher's player actions.
package net.minecraft.server.level;

import java.util.Comparator;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import standin.Log;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(new Connection());
    }

    @Override
    public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /**
     * No game-mode change event is posted here, unlike Forge, where a handler can cancel the
     * change.
     */
    public boolean m_143403_(GameType gameMode) {
        if (f_8941_.m_9290_() == gameMode) return false;
        f_8941_.setGameModeForPlayer(gameMode);
        return true;
    }

    /** Moves the player, to another level if need be (leaving one level's list, joining the other's). */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != level) {
            level.removeFromList(this);
            setLevel(target);
            m_7678_(x, y, z, yRot, xRot);
            target.m_7967_(this);
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
    }

    @Override
    public void m_213846_(Component message) { Log.print("[chat] " + message.getString()); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        GameType mode = f_8941_.m_9290_();
        // Creative and spectator players take no damage of any kind here; in Minecraft, damage
        // that bypasses invulnerability, such as falling out of the world, still hurts them.
        if (mode == GameType.CREATIVE || mode == GameType.SPECTATOR) return false;
        return super.m_6469_(source, amount);
    }

    /** A death that no handler cancels: the death message, then the server respawns a new player. */
    @Override
    public void die(DamageSource source) {
        super.die(source);
        if (!dead) return;
        Entity killer = source.m_7639_() != null ? source.m_7639_() : source.m_7640_();
        String name = m_7755_().getString();
        m_213846_(Component.m_237113_(killer != null ? name + " was slain by " + killer.m_7755_().getString() : name + " died"));
        // The respawn happens at once here; in Minecraft the player stays dead until the client
        // asks to respawn.
        server.respawn(this);
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        // The game mode is saved under its name string here; Minecraft saves its int id.
        tag.m_128359_("playerGameType", f_8941_.m_9290_().m_46405_());
        tag.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
        return tag;
    }

    /** Loads a saved player; its level becomes the saved dimension (the server's setPlayer then puts it there). */
    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        if (tag.m_128441_("playerGameType")) f_8941_.setGameModeForPlayer(GameType.m_46400_(tag.m_128461_("playerGameType")));
        if (tag.m_128441_("Dimension")) {
            for (ServerLevel candidate : server.getAllLevels()) {
                if (candidate.m_46472_().m_135782_().toString().equals(tag.m_128461_("Dimension"))) setLevel(candidate);
            }
        }
    }

    private <T extends Entity> T nearest(Class<T> type, double range, Predicate<T> filter) {
        AABB box = m_20191_().m_82400_(range);
        return level.m_6443_(type, box, e -> e != this && filter.test(e) && e.m_20270_(this) <= range).stream()
                .min(Comparator.comparingDouble(e -> e.m_20270_(this))).orElse(null);
    }

    private void lookAt(Entity target) {
        Vec3 to = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(m_146892_());
        double horizontal = Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_);
        setRotation((float) Math.toDegrees(Math.atan2(-to.f_82479_, to.f_82481_)), (float) Math.toDegrees(-Math.atan2(to.f_82480_, horizontal)));
    }

    /**
     * Launcher: swings the held item at the nearest living non-player (hostile ones first) and hits it; one farther than
     * 6 blocks (mobs here do not come to the player) is walked up to first, up to 64 blocks away.
     */
    public LivingEntity attackNearest() {
        Predicate<LivingEntity> hostile = e -> !(e instanceof Player) && e.m_6084_() && !e.m_6095_().m_20674_().m_21609_();
        LivingEntity target = nearest(LivingEntity.class, 64, hostile);
        if (target == null) target = nearest(LivingEntity.class, 64, e -> !(e instanceof Player) && e.m_6084_());
        if (target != null && target.m_20270_(this) > 6) {
            double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            double walk = Math.max(0, horizontal - 2.5);
            if (horizontal > 0) move(dx / horizontal * walk, dz / horizontal * walk);
        }
        if (target != null && target.m_20270_(this) > 6) target = null;
        if (target != null) lookAt(target);
        m_21205_().onEntitySwing(this);
        if (target != null) m_5706_(target);
        return target;
    }

    /** Launcher: the nearest hostile mob hits the player for the amount; a creeper explodes (radius 3) instead. */
    public Mob hurtByNearest(float amount) {
        Mob mob = nearest(Mob.class, 1000, m -> m.m_6084_() && !m.m_6095_().m_20674_().m_21609_());
        if (mob == null) return null;
        if (mob instanceof Creeper) {
            level.m_254849_(mob, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 3.0f, Level.ExplosionInteraction.MOB);
            mob.m_146870_();
        } else {
            m_6469_(m_269291_().m_269333_(mob), amount);
        }
        return mob;
    }

    /** Launcher: walks by (dx, dz), facing that way; a non-air block at feet level stops the walk. */
    public void move(double dx, double dz) {
        if (dx != 0 || dz != 0) setRotation((float) Math.toDegrees(Math.atan2(-dx, dz)), m_146909_());
        moveHorizontally(dx, dz);
    }

    /** Launcher: breaks the block under the player (BlockEvent.BreakEvent may cancel it). */
    public boolean breakBlockBelow() {
        BlockPos pos = m_20183_().m_7495_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, this))) return false;
        return level.m_7471_(pos, false);
    }

    /**
     * Launcher: right-clicks the block under the player to place stone (RightClickBlock, then EntityPlaceEvent, may cancel it):
     * into the gap if there is none under them, else on top of it, stepping up onto the new block.
     */
    public boolean placeBlockBelow() {
        BlockPos below = m_20183_().m_7495_();
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this))) return false;
        boolean gap = level.m_46859_(below);
        BlockPos pos = gap ? below : m_20183_();
        BlockState stone = Blocks.f_50069_.m_49966_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(this, level))) return false;
        level.m_46597_(pos, stone);
        if (!gap) m_6034_(m_20185_(), pos.m_123342_() + 1, m_20189_());
        return true;
    }

    /** Launcher: throws the stack in inventory slot N (ItemTossEvent may cancel the throw; the stack leaves the slot first). */
    public ItemEntity toss(int slot) {
        ItemStack stack = m_150109_().f_35974_.get(slot);
        if (stack.m_41619_()) return null;
        m_150109_().f_35974_.set(slot, ItemStack.f_41583_);
        return m_36176_(stack, false);
    }

    /** Launcher: right-click with the held item: use; if that starts using it, that many use ticks, then release. */
    public void useHeld(int ticks) {
        ItemStack stack = m_21205_();
        if (stack.m_41619_() || m_36335_().m_41519_(stack.m_41720_())) return;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, this, InteractionHand.MAIN_HAND);
        if (result.m_19095_() != stack) m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        if (!m_6117_()) return;
        for (int i = 0; i < ticks && m_6117_(); i++) tickUsingItem();
        m_21253_();
    }
}
