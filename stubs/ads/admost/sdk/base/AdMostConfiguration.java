// Stand-in for the AdMost ad SDK, which can't be had here: the settings passed to AdMost.init.
// The stand-in contacts no ad network, so the activity and app id are not needed.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {

    public static class Builder {

        public Builder(Activity activity, String appId) {
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration();
        }
    }
}
