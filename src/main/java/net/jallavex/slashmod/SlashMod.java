/*
 * Sets up the mod under the id "slashmodid" by hooking it into Forge's two event buses. The
 * constructor registers items, entity types, effects and enchantments on the mod bus. It also adds
 * lifecycle listeners there: network setup, the capability type and, on the client only, entity
 * renderers. Command registration and capability attachment go on the game-wide MinecraftForge bus
 * instead. Each Player entity gets its own SlashDataProvider, which holds one SlashData and
 * exposes it through the SLASH_DATA capability. The same provider saves and loads that data as NBT
 * with the entity.
 */
package net.jallavex.slashmod;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashData;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.client.CustomArrowRenderer;
import net.jallavex.slashmod.commands.SlashCommand;
import net.jallavex.slashmod.game.ModEffects;
import net.jallavex.slashmod.game.ModEntities;
import net.jallavex.slashmod.game.ModItems;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.network.ModNetwork;
import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The mod id here is the same string later used as the namespace of the capability key attached to
 * players.
 */
@Mod("slashmodid")
public class SlashMod {

    public SlashMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModEffects.register(modBus);
        ModEnchantments.register(modBus);
        // These are mod-bus lifecycle events. The two listeners below are game events, so they
        // must go on MinecraftForge.EVENT_BUS or they would never fire.
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);
        MinecraftForge.EVENT_BUS.addListener(SlashCommand::register);
        // The generic listener is keyed to Entity.class, so it receives only
        // AttachCapabilitiesEvent<Entity> and not attach events for other object types.
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, this::attachCapabilities);
        // Renderer registration is hooked up only on the client distribution, because renderer
        // classes are client-side only and a dedicated server has no renderers to register.
        if (FMLEnvironment.dist.isClient()) {
            modBus.addListener(this::registerRenderers);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup handlers run in parallel across mods. enqueueWork defers the network
        // channel registration to the main thread.
        event.enqueueWork(ModNetwork::register);
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The capability type has to be registered before any entity can carry it;
        // attachCapabilities relies on this having happened.
        event.register(ISlashData.class);
    }

    private void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players receive slash data; every other entity type is skipped.
        if (event.getObject() instanceof Player) {
            event.addCapability(ResourceLocation.fromNamespaceAndPath("slashmodid", "slash_data"), new SlashDataProvider());
        }
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CUSTOM_ARROW.get(), CustomArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.COMBAT_CAT.get(), CatRenderer::new);
    }

    /**
     * One provider per player. It owns a single SlashData instance for that player's lifetime and
     * is the only path by which the capability reaches it.
     */
    private static class SlashDataProvider implements ICapabilitySerializable<CompoundTag> {
        private final ISlashData data = new SlashData();
        /**
         * The LazyOptional always resolves to the same data field, so every capability lookup on
         * this player shares one object.
         */
        private final LazyOptional<ISlashData> optional = LazyOptional.of(() -> data);

        @Override
        public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Only the SLASH_DATA token yields the data. Any other capability gets an empty
            // optional, and the side argument is ignored.
            return cap == SlashDataCapability.SLASH_DATA ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            // Persistence is delegated entirely to SlashData: the tag layout is whatever save
            // writes and load reads back.
            return data.save();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            data.load(tag);
        }
    }
}
