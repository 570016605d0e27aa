/*
 * Small working replacement for the sticker library com.xiaopo.flying.sticker, which is not served
 * here. Only the members the editor calls.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its stickers over its children, in the order they were added.
 */
public class StickerView extends FrameLayout {
    /**
     * Position flag of addSticker: the sticker's centre on the view's centre.
     */
    public static final int CENTER = 1;
    private final List<Sticker> stickers = new ArrayList<>();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a sticker scaled so that its longer side is half the view's shorter side. With CENTER in
     * position it sits in the middle of the view, else at the top left.
     */
    public void addSticker(Sticker sticker, int position) {
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        if ((position & CENTER) != 0) {
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
    }
}
