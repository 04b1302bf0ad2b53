/*
 * Holds the Forge capability handle for ISlashData; the anonymous CapabilityToken subclass lets
 * CapabilityManager find it by its generic type.
 */
package net.jallavex.slashmod.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class SlashDataCapability {
    public static final Capability<ISlashData> SLASH_DATA = CapabilityManager.get(new CapabilityToken<>() {});
}
