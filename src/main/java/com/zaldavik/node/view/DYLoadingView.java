/*
 * Draws two coloured dots that slide across the view and back, driven by a self-reposting Runnable
 * that advances a frame counter every FRAME_MS. start() posts the first tick and stop() clears the
 * running flag and removes the pending one; detaching from the window calls stop() so the loop
 * ends with the view.
 */
package com.zaldavik.node.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading animation: two dots that swap sides while running. start() begins, stop() ends it.
 */
public class DYLoadingView extends View {
    /**
     * At 50 ms per frame and 24 frames per cycle, one full there-and-back pass takes 1.2 seconds.
     */
    private static final long FRAME_MS = 50;
    private static final int FRAMES = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when stop() ran still returns here without reposting.
            if (!running) {
                return;
            }
            // Counts 0 to 23 and wraps to 0, one cycle being FRAMES forward and FRAMES back.
            frame = (frame + 1) % (FRAMES * 2);
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Without this guard a second start() would queue a second tick chain and the animation
        // would run twice as fast.
        if (running) {
            return;
        }
        running = true;
        postDelayed(tick, FRAME_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 120 and height 30 give min(20, 15) = 15, so the dots fit the height and stay
        // inside the sides.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        float left = radius;
        float right = getWidth() - radius;
        // 0..1 and back: the dots meet in the middle and pass each other.
        float t = frame < FRAMES ? frame / (float) FRAMES : (FRAMES * 2 - frame) / (float) FRAMES;
        float cy = getHeight() / 2f;
        paint.setColor(Color.rgb(0xFF, 0x40, 0x60));
        canvas.drawCircle(left + (right - left) * t, cy, radius, paint);
        paint.setColor(Color.rgb(0x20, 0xC0, 0xE0));
        // The second dot mirrors the first, so with width 120 and radius 15 at t = 0.5 both are at
        // x = 60.
        canvas.drawCircle(right - (right - left) * t, cy, radius, paint);
    }
}
