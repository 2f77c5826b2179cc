// Stand-in for the SpinKit loading-animation library, which can't be had here: the pulsing
// rings shown behind the connect button while the VPN connects. While started it draws three
// ring outlines in its colour that grow and fade, one cycle a second; stopped, it draws nothing.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * start() schedules nextFrame every 16 ms through the host callback, and nextFrame invalidates and
 * reschedules itself while running. draw() places each ring by time since start, not by frame
 * count: at 500 ms the rings sit at 0.5, 0.83 and 0.17 of the radius, fading as they grow.
 */
public class MultiplePulseRing extends Drawable implements Animatable {

    private static final int RING_COUNT = 3;
    private static final long CYCLE_MS = 1000;
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFFFFFFFF;
    private int alpha = 255;
    private boolean running;
    private long startTime;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
            }
        }
    };

    public MultiplePulseRing() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(nextFrame, startTime + FRAME_MS);
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        unscheduleSelf(nextFrame);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!running) {
            return;
        }
        Rect bounds = getBounds();
        float maxRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (maxRadius <= 0) {
            return;
        }
        float elapsed = (SystemClock.uptimeMillis() - startTime) % CYCLE_MS / (float) CYCLE_MS;
        paint.setStrokeWidth(Math.max(2f, maxRadius / 30f));

        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is a third of a cycle behind the previous one.
            float progress = (elapsed + i / (float) RING_COUNT) % 1f;
            int ringAlpha = Math.round((1f - progress) * Color.alpha(color) * alpha / 255f);
            paint.setColor(color);
            paint.setAlpha(ringAlpha);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    progress * maxRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
