// Stand-in for the VPN engine's log: plain, it keeps no log.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {

    /**
     * Does nothing here; the library's version starts a log cache in cacheDir.
     */
    public static void initLogCache(File cacheDir) {
    }
}
