/*
 * Stand-in for the Google Mobile Ads interstitial, an ad service that is not served here. AdsClass
 * only declares a field of this type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
