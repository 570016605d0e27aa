package com.example.aspiration_pc11.threedmirrorphotoeditor.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class Glob {
    /**
     * Store page of this app. "More" on the share screen and the rating prompt open it.
     */
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.aspiration_pc11.threedmirrorphotoeditor";

    /**
     * A new bitmap, mirrored left to right.
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        return flip(bitmap, -1, 1);
    }

    /**
     * A new bitmap, mirrored top to bottom.
     */
    public static Bitmap flipVertical(Bitmap bitmap) {
        return flip(bitmap, 1, -1);
    }

    private static Bitmap flip(Bitmap bitmap, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.preScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap the view shows; it must show a bitmap.
     */
    public static Bitmap getBitmap(ImageView imageView) {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }
}
