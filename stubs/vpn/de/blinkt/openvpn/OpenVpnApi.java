// Stand-in for the OpenVPN engine library, which can't be had here: the call that starts a
// connection. No tunnel is opened; OpenVPNThread only reports the states the app listens for.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNThread;

public class OpenVpnApi {

    /**
     * Checks the inline profile and starts a stand-in session. The country, user name and
     * password are unused.
     *
     * @throws RemoteException if the profile has no "remote" line
     */
    public static void startVpn(Context context, String inlineConfig, String sCountry,
            String userName, String pw) throws RemoteException {
        if (!hasRemoteLine(inlineConfig)) {
            throw new RemoteException("The profile has no \"remote\" line");
        }
        OpenVPNThread.start(context);
    }

    private static boolean hasRemoteLine(String config) {
        if (config == null) {
            return false;
        }
        for (String line : config.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (trimmed.equals("remote") || trimmed.startsWith("remote ")
                    || trimmed.startsWith("remote\t")) {
                return true;
            }
        }
        return false;
    }
}
