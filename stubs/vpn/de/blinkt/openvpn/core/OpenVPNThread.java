// Stand-in for the OpenVPN engine library, which can't be had here: the engine session. It
// opens no tunnel and moves no traffic. It reports WAIT, AUTH and CONNECTED, then a status
// update every second, as "connectionState" local broadcasts, until stop() is called.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public class OpenVPNThread {

    private static final String ACTION = "connectionState";
    private static final long STEP_DELAY_MS = 200;
    private static final long TICK_MS = 1000;
    private static final String NO_TRAFFIC = "0 B - 0 B/s";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static boolean sessionStarted;
    private static long connectedAt;

    private static final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            sendTrafficUpdate();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public OpenVPNThread() {
    }

    /** Used by OpenVpnApi.startVpn: starts a new session, dropping any earlier one. */
    public static synchronized void start(Context context) {
        handler.removeCallbacksAndMessages(null);
        appContext = context.getApplicationContext();
        sessionStarted = true;

        handler.postDelayed(() -> sendState("WAIT"), STEP_DELAY_MS);
        handler.postDelayed(() -> sendState("AUTH"), 2 * STEP_DELAY_MS);
        handler.postDelayed(() -> {
            connectedAt = SystemClock.elapsedRealtime();
            sendState("CONNECTED");
            handler.postDelayed(ticker, TICK_MS);
        }, 3 * STEP_DELAY_MS);
    }

    /** Cancels the pending steps and updates and, if a session was started, reports DISCONNECTED. */
    public static synchronized void stop() {
        handler.removeCallbacksAndMessages(null);
        if (sessionStarted) {
            sessionStarted = false;
            handler.post(() -> sendState("DISCONNECTED"));
        }
    }

    private static void sendState(String state) {
        OpenVPNService.setStatus(state);
        Intent intent = new Intent(ACTION);
        intent.putExtra("state", state);
        send(intent);
    }

    private static void sendTrafficUpdate() {
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        String duration = String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, (seconds / 60) % 60, seconds % 60);

        Intent intent = new Intent(ACTION);
        intent.putExtra("duration", duration);
        intent.putExtra("lastPacketReceive", "0");
        intent.putExtra("byteIn", NO_TRAFFIC);
        intent.putExtra("byteOut", NO_TRAFFIC);
        send(intent);
    }

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }
}
