/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not served here. It serves
 * no ads: a load reports loaded at once through the listener. Only the members AdsClass calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
