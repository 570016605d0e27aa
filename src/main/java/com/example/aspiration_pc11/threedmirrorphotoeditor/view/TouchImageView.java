package com.example.aspiration_pc11.threedmirrorphotoeditor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose image covers the view and can be zoomed with two fingers and dragged with one.
 * The state is the zoom over the covering scale and the image point at the view's centre, in 0..1
 * of the image each way; the image never leaves a part of the view uncovered.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private float zoom = 1f;
    private float centerX = 0.5f, centerY = 0.5f;
    private float lastX, lastY, lastSpan;
    private OnTouchImageViewListener touchImageViewListener;

    public interface OnTouchImageViewListener {
        /**
         * Called after every drag or zoom by touch, not after the setters.
         */
        void onMove();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    /**
     * The image point at the view's centre, 0..1 each way.
     */
    public PointF getScrollPosition() {
        return new PointF(centerX, centerY);
    }

    public void setScrollPosition(float x, float y) {
        centerX = x;
        centerY = y;
        fitImage();
    }

    /**
     * Takes the other view's zoom and position.
     */
    public void setZoom(TouchImageView other) {
        zoom = other.zoom;
        setScrollPosition(other.centerX, other.centerY);
    }

    /**
     * A new image starts unzoomed and centred.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        setScrollPosition(0.5f, 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private float scale(Drawable drawable) {
        return Math.max(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight()) * zoom;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        float scale = scale(drawable);
        float width = drawable.getIntrinsicWidth() * scale, height = drawable.getIntrinsicHeight() * scale;
        // the centre may not come closer to an edge of the image than half the view
        centerX = Math.max(getWidth() / 2f / width, Math.min(1 - getWidth() / 2f / width, centerX));
        centerY = Math.max(getHeight() / 2f / height, Math.min(1 - getHeight() / 2f / height, centerY));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f - centerX * width, getHeight() / 2f - centerY * height);
        setImageMatrix(matrix);
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays drags on from where it is
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * span / lastSpan));
                    lastSpan = span;
                } else {
                    float scale = scale(drawable);
                    centerX -= (event.getX() - lastX) / (drawable.getIntrinsicWidth() * scale);
                    centerY -= (event.getY() - lastY) / (drawable.getIntrinsicHeight() * scale);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                fitImage();
                if (touchImageViewListener != null) {
                    touchImageViewListener.onMove();
                }
                break;
        }
        return true;
    }
}
