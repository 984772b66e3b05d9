package dev.brarobex.keystrokeexit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A slender, minimal handler oriented toward closing containers and inventories.
 */
public class KeystrokeExit {
    /**
     * Modification identifier utilized for namespaces.
     */
    public static final String MOD_ID = "keystrokeexit";

    /**
     * Version number to be utilized.
     */
    public static final String MOD_VERSION = "3.0.0";

    /**
     * Accessible friendly name of the modification.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String MOD_FRIENDLY_NAME = "Keystroke Exit";

    /**
     * Preformatted logger for interesting messages.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The initializer.
     * <p>
     * Logs the modification's initialization details.
     * </p>
     */
    public static void onInitialize() {
        // The message names Fabric whatever loader actually calls this method.
        LOGGER.info("Initializing {} on Fabric", MOD_ID);

        LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
    }

    /**
     * The client initializer.
     * <p>
     * Logs the modification's client initialization details.
     * </p>
     */
    public static void onInitializeClient() {
        // The Fabric client entrypoint calls this after onInitialize, so the debug details are
        // logged twice there.
        LOGGER.info("Initializing {} client", MOD_ID);

        LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
    }
}
