// Stand-in for the AdMost ad SDK, which can't be had here: a full-screen (interstitial or
// rewarded) ad. Nothing is fetched or displayed; loading and showing only walk through the
// states and report the events the app listens for.
package admost.sdk;

import admost.sdk.listener.AdMostAdListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdMostInterstitial {

    private static final String NETWORK = "STAND_IN";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdMostAdListener listener;

    private boolean loaded;
    private boolean loading;
    private boolean destroyed;

    /** The activity and zone id are unused: nothing is requested from a network. */
    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Starts a load; it finishes on the main looper and then reports onReady. */
    public void refreshAd(boolean autoShow) {
        if (destroyed || loaded || loading) {
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.onReady(NETWORK, 0);
            }
            if (autoShow) {
                show();
            }
        });
    }

    /** Shows a loaded ad: reports onShown, onComplete and onDismiss, in that order. */
    public void show() {
        if (destroyed || !loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onShown(NETWORK);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onComplete(NETWORK);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onDismiss(NETWORK);
            }
        });
    }

    /** Drops the ad; no callback is delivered after this. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        loading = false;
        handler.removeCallbacksAndMessages(null);
    }
}
