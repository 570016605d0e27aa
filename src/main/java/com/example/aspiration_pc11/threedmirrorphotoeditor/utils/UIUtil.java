/*
 * Computes one third of the default display's width in pixels.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UIUtil {

    public static int screenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division truncates, so 1080 gives 360 and 1081 also gives 360.
        return displaymetrics.widthPixels/3;
    }
}
