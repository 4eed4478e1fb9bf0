// Stand-in for the BubbleSeekBar widget: a seek bar between a minimum and a maximum with section
// marks and texts and the value under the thumb. Dragging or tapping the track moves the thumb and
// reports the progress to the listener. Fields keep the obfuscated names the app writes (l = min,
// m = max, n = progress, ...); i() settles the configuration, f() sizes the bubble, h0 is the
// listener and w0 the config builder.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    /**
     * Has only onProgressChanged; the library's listener also declares getProgressOnActionUp and
     * getProgressOnFinally.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public float l;
    public float m = 100;
    public float n;
    public boolean o;
    public int p = dp(2);
    public int q = dp(4);
    public int r = dp(8);
    public int s = dp(12);
    public int t = Color.LTGRAY;
    public int u = Color.BLUE;
    public int v = Color.BLUE;
    public int w = 10;
    public boolean x;
    public boolean y;
    public boolean z;
    public int A = sp(14);
    public int B = Color.GRAY;
    public int C;
    public int D = 1;
    public boolean E;
    public int F = sp(14);
    public int G = Color.BLUE;
    public boolean H;
    public boolean I;
    public boolean J;
    public boolean K;
    public long L = 200;
    public boolean M;
    public long N;
    public boolean O;
    public boolean P;
    public int Q = Color.BLUE;
    public int R = sp(14);
    public int S = Color.WHITE;

    public OnProgressChangedListener h0;
    public BubbleConfigBuilder w0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bubbleRadius;
    private boolean dragging;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        f();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    public BubbleConfigBuilder getConfigBuilder() {
        w0 = new BubbleConfigBuilder(this);
        return w0;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        h0 = listener;
    }

    public int getProgress() {
        return Math.round(n);
    }

    public float getProgressFloat() {
        return Math.round(n * 10) / 10f;
    }

    /** initConfigByPriority: a valid range, the progress inside it and at least one section. */
    public void i() {
        // Equal or inverted ranges become min..min+1; the library resets equal ones to 0..100 and
        // swaps inverted ones.
        if (m <= l) {
            m = l + 1;
        }
        n = Math.max(l, Math.min(m, n));
        if (w <= 0) {
            w = 10;
        }
        D = Math.max(1, D);
        // Equal size suffices here; the library makes a thinner second track two dp thicker than
        // the track.
        q = Math.max(q, p);
        s = Math.max(s, r);
    }

    /** calculateRadiusOfBubble: wide enough for the largest value in the bubble text size. */
    public void f() {
        paint.setTextSize(R);
        String widest = String.valueOf(Math.max(Math.abs(Math.round(l)), Math.abs(Math.round(m))));
        bubbleRadius = paint.measureText(widest) / 2 + dp(8);
    }

    private float trackLeft() {
        return getPaddingLeft() + s;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - s;
    }

    private float valueX(float value) {
        float fraction = (value - l) / (m - l);
        return trackLeft() + (P ? 1 - fraction : fraction) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + 2 * s + (z || E ? Math.max(A, F) * 2 : 0)
                + (O ? 0 : (int) (2 * bubbleRadius));
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (O ? 0 : 2 * bubbleRadius) + s;
        float thumbX = valueX(n);
        paint.setColor(t);
        paint.setStrokeWidth(p);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(u);
        paint.setStrokeWidth(q);
        canvas.drawLine(valueX(l), cy, thumbX, cy, paint);
        paint.setTextSize(A);
        for (int section = 0; section <= w; section++) {
            float value = l + (m - l) * section / w;
            float markX = valueX(value);
            if (x) {
                paint.setColor(value <= n ? u : t);
                canvas.drawCircle(markX, cy, q, paint);
            }
            if (z && section % D == 0) {
                paint.setColor(B);
                canvas.drawText(String.valueOf(Math.round(value)), markX, cy + s + A, paint);
            }
        }
        paint.setColor(v);
        canvas.drawCircle(thumbX, cy, dragging ? s : r, paint);
        if (E && !dragging) {
            paint.setColor(G);
            paint.setTextSize(F);
            String text = H ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
            canvas.drawText(text, thumbX, cy + s + A + F, paint);
        }
        // The bubble is drawn inside this view above the thumb; the library shows it in a separate
        // window.
        if (!O && (dragging || M)) {
            paint.setColor(Q);
            canvas.drawCircle(thumbX, cy - s - bubbleRadius, bubbleRadius, paint);
            paint.setColor(S);
            paint.setTextSize(R);
            canvas.drawText(String.valueOf(getProgress()), thumbX, cy - s - bubbleRadius + R / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Any touch moves the thumb; the library drags only from the thumb, or seeks on a
            // track tap when touch-to-seek is set.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release reports through onProgressChanged again; the library calls its action-up
                // and finally callbacks instead.
                moveTo(event.getX());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float touchX) {
        float fraction = (touchX - trackLeft()) / (trackRight() - trackLeft());
        fraction = Math.max(0, Math.min(1, P ? 1 - fraction : fraction));
        float value = l + fraction * (m - l);
        if (K || J) {
            float section = (m - l) / w;
            value = l + Math.round((value - l) / section) * section;
        } else if (!o) {
            value = Math.round(value);
        }
        n = Math.max(l, Math.min(m, value));
        invalidate();
        if (h0 != null) {
            h0.onProgressChanged(this, getProgress(), getProgressFloat(), true);
        }
    }
}
