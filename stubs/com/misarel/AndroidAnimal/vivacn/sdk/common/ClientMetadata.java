// Stand-in for the mediation ad SDK's device metadata (not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivacn.sdk.common;

/**
 * No device identifiers are collected here: the OAID is empty.
 */
public class ClientMetadata {
    private static final ClientMetadata INSTANCE = new ClientMetadata();

    public static ClientMetadata getInstance() {
        return INSTANCE;
    }

    public String getOAID() {
        return "";
    }
}
