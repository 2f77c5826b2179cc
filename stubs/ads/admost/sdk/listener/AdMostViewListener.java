// Stand-in for the AdMost ad SDK, which can't be had here: the events of a banner view.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {

    void onReady(String adId, int adType, View adView);

    void onFail(int errorCode);

    void onClick(String adId);
}
