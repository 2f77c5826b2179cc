// Stand-in for the OpenVPN engine library, which can't be had here: the engine's log store.
// The stand-in writes no log, so it has nothing to keep in the folder it is given.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {

    public static void initLogCache(File cacheDir) {
    }
}
