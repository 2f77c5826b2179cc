// Stand-in for the AdMost ad SDK, which can't be had here: a banner ad. load() hands the
// listener a plain placeholder view reading "Ad" instead of a real advert.
package admost.sdk;

import admost.sdk.listener.AdMostViewListener;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdMostView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String zoneId;
    private final int size;
    private final AdMostViewListener listener;

    /**
     * @param size banner height in dp
     * @param binder unused (the app passes null)
     */
    public AdMostView(Activity activity, String zoneId, int size, AdMostViewListener listener,
            Object binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.size = size;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (listener != null) {
                listener.onReady(zoneId, 0, createPlaceholder());
            }
        });
    }

    private TextView createPlaceholder() {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                activity.getResources().getDisplayMetrics()));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        return view;
    }
}
