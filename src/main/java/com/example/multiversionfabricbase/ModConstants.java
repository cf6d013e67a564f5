/*
 * Holds the mod id, display name and config file name, the id plus .json.
 */
package com.example.multiversionfabricbase;

public final class ModConstants {
    public static final String MOD_ID = "multiversionfabricbase";
    public static final String MOD_NAME = "Ultimate Enchant";
    public static final String CONFIG_FILE = MOD_ID + ".json";

    private ModConstants() {
    }
}
