package dev.brarobex.keystrokeexit.platform.fabric;

import dev.brarobex.keystrokeexit.KeystrokeExit;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric entrypoint for client-only initialization.
 */
public class FabricClientEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Common initialization also runs here, before the client-specific step.
        KeystrokeExit.onInitialize();
        KeystrokeExit.onInitializeClient();
    }
}
