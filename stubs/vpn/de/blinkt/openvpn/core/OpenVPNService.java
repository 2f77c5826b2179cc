// Stand-in for the OpenVPN engine library, which can't be had here: keeps the last connection
// state the engine reported.
package de.blinkt.openvpn.core;

public class OpenVPNService {

    private static String status = "";

    public OpenVPNService() {
    }

    /** The last state reported, or "" before any. */
    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = "";
    }

    static void setStatus(String state) {
        status = state;
    }
}
