/*
 * Mod entry point: the loader calls onInitialize once at startup, and it only logs a message
 * through the logger named by MOD_ID.
 */
package ru.obrizo.hostileworld;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HostileWorldMod implements ModInitializer {
    public static final String MOD_ID = "hostileworld";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hostile World loaded: every mob is now a threat.");
    }
}
