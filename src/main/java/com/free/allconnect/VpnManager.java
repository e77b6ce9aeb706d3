/*
 * Keeps one process-wide instance whose init parses the server config JSON and keeps its
 * client_tag; getClientTag returns null until an init succeeds.
 */
package com.free.allconnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the VPN setup read from the server config (asset "server", JSON).
 */
public class VpnManager {

    private static final VpnManager INSTANCE = new VpnManager();

    private String clientTag;

    public static VpnManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug, String serverConfig) {
        try {
            // Invalid JSON or a missing client_tag throws JSONException, which is printed and
            // leaves clientTag at its earlier value; the debug flag is not read.
            clientTag = new JSONObject(serverConfig).getString("client_tag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getClientTag() {
        return clientTag;
    }
}
