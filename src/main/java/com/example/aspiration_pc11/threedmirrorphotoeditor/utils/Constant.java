/*
 * Holds app-wide static values: message and request codes, preference key strings, one shared
 * Bitmap slot, and ad settings.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.utils;

import android.graphics.Bitmap;

public class Constant {
    public static final String DEFAULT_TEXT = "defaulttext";
    public static final int FETCH_COMPLETED = 2002;
    public static final int FETCH_STARTED = 2001;
    public static final int ERROR = 2005;
    public static final int PERMISSION_GRANTED = 1001;
    public static final int PERMISSION_REQUEST_CODE = 1000;


    /**
     * A single process-wide Bitmap slot that any class can set or read; it starts as null.
     */
    public static Bitmap bitmap = null;

    public static final String RATE = "RATE";
    public static int RATEFLAG = 0;
    public static String showRate = "showRate";

    /**
     * showFbInterstitial draws a number from 0 to Priority-1 and acts only on 0, so 3 gives a
     * one-in-three chance; the value must stay above zero or Random.nextInt throws.
     */
    public static int Priority = 3;
    public static String NativePriority="CheckNativePriority";
    public static String adsType = "adsType";
    public static String facebook = "facebook";
    public static String google = "google";
    public static String oneTime = "oneTime";

}
