// Stand-in for the AdMost ad SDK, which can't be had here: the SDK entry point.
// It only records that the app initialised it; no ad network is contacted.
package admost.sdk.base;

public class AdMost {

    private static AdMost instance;

    private AdMostConfiguration configuration;

    private AdMost() {
    }

    public static synchronized AdMost getInstance() {
        if (instance == null) {
            instance = new AdMost();
        }
        return instance;
    }

    public void init(AdMostConfiguration configuration) {
        this.configuration = configuration;
    }
}
