/*
 * Runs at Fabric client startup: logs both initialization messages, then hooks the
 * container-closing key check onto the end of every client tick.
 */
package dev.brarobex.keystrokeexit.platform.fabric;

import dev.brarobex.keystrokeexit.KeystrokeExit;
import dev.brarobex.keystrokeexit.client.KeystrokeExitClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Fabric entrypoint for client-only initialization.
 */
public class FabricClientEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeystrokeExit.onInitialize();
        KeystrokeExit.onInitializeClient();
        // clientTick compares each key with its state on the previous tick, so holding W closes a
        // container once rather than on every tick.
        ClientTickEvents.END_CLIENT_TICK.register(KeystrokeExitClient::clientTick);
    }
}
