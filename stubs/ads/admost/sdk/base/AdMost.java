// Stand-in for the AdMost ad SDK, which can't be had here: the SDK entry point.
// No ad network is contacted, so init has nothing to set up.
package admost.sdk.base;

public class AdMost {

    private static AdMost instance;

    private AdMost() {
    }

    public static synchronized AdMost getInstance() {
        if (instance == null) {
            instance = new AdMost();
        }
        return instance;
    }

    public void init(AdMostConfiguration configuration) {
    }
}
