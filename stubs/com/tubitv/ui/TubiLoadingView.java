// Stand-in for the loading spinner view com.tubitv.ui.TubiLoadingView (a UI library no registry here
// serves). Only what the app calls: start() and stop(); plus a colour setter and a state getter.
package com.tubitv.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning ring drawn by the view itself (a pale full circle with a turning coloured arc): hidden
 * until {@link #start()}, visible and turning while started, gone after {@link #stop()}. Wrap_content
 * makes it 48dp square.
 */
public class TubiLoadingView extends View {

    private static final long FRAME_MS = 16;
    private static final float DEGREES_PER_FRAME = 6f;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean started;
    private float angle;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            angle = (angle + DEGREES_PER_FRAME) % 360f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public TubiLoadingView(Context context) {
        super(context);
        init();
    }

    public TubiLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TubiLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(4 * density);
        track.setColor(Color.parseColor("#DDDDDD"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#FF4081"));
        setVisibility(View.GONE);
    }

    /** Shows the view and starts turning the arc. */
    public void start() {
        setVisibility(View.VISIBLE);
        if (!started) {
            started = true;
            removeCallbacks(tick);
            postDelayed(tick, FRAME_MS);
        }
    }

    /** Stops the turning and hides the view (GONE). */
    public void stop() {
        started = false;
        removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    /** Whether {@link #start()} was called without a {@link #stop()} after it. */
    public boolean isStarted() {
        return started;
    }

    /** The colour of the turning arc. */
    public void setColor(int color) {
        arc.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(tick);
            postDelayed(tick, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arc.getStrokeWidth() / 2f + 1f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(oval, track);
        canvas.drawArc(oval, angle - 90f, 90f, false, arc);
    }
}
