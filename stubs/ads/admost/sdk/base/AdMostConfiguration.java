// Stand-in for the AdMost ad SDK, which can't be had here: the settings passed to AdMost.init.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {

    private final Activity activity;
    private final String appId;

    private AdMostConfiguration(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public static class Builder {

        private final Activity activity;
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(activity, appId);
        }
    }
}
