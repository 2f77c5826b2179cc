// Stand-in for the OpenVPN engine library, which can't be had here: the engine's log store.
// The stand-in writes no log; it only keeps the folder it is given.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {

    private static File cacheDir;

    public static void initLogCache(File cacheDir) {
        VpnStatus.cacheDir = cacheDir;
    }
}
