// Stand-in for the AdMost ad SDK, which can't be had here: the events of a full-screen ad.
package admost.sdk.listener;

public interface AdMostAdListener {

    void onClicked(String network);

    void onComplete(String network);

    void onDismiss(String message);

    void onFail(int errorCode);

    void onReady(String network, int ecpm);

    void onShown(String network);

    void onStatusChanged(int statusCode);
}
