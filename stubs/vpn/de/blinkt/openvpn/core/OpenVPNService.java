// Stand-in for the OpenVPN engine library, which can't be had here: keeps the last connection
// state the engine reported.
package de.blinkt.openvpn.core;

public class OpenVPNService {

    private static String status = "DISCONNECTED";

    public OpenVPNService() {
    }

    /** The last state reported, or DISCONNECTED while no session runs. */
    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = "DISCONNECTED";
    }

    static void setStatus(String state) {
        status = state;
    }
}
