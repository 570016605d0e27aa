/*
 * Small working replacement for the sticker library com.xiaopo.flying.sticker, which is not served
 * here. Only the members the editor calls.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn over a StickerView's children. It draws itself in its own box of getWidth() by
 * getHeight(); matrix places that box on the view.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();
}
