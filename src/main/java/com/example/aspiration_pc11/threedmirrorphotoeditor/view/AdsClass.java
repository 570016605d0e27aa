/*
 * Loads Facebook Audience Network ads for a given Context. Two native-ad loaders wait for an ad to
 * arrive, then inflate a layout into the caller's container and bind the ad's text, media, icon
 * and AdChoices view. An interstitial is kept in a field. loadFacebookFullscreenAds must create
 * that interstitial before showFbInterstitial is called, because showing reads the field. After
 * each dismissal the listener requests a replacement, so a single load call keeps an ad cycling.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdsClass {
    /**
     * Used both to look up ad unit ids in resources and to inflate and build the ad views.
     */
    private Context activity;
    /**
     * Each native loader keeps its own ad object here, and its listener reads the field once the
     * load finishes.
     */
    private NativeAd nativeAd,fbNativeAds;

    private com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    /**
     * Shared by showFbInterstitial and loadFacebookFullscreenAds; it stays null until the first
     * load call.
     */
    private InterstitialAd fbFullscreen;
    private static final String TAG = "AdsClass";

    public AdsClass(Context activity) {
        this.activity = activity;
    }

    /**
     * Function for load facebook native ad with media
     */
    public void loadFacebookNativeAdWithMedia(LinearLayout nativeAdContainer){
        // Takes its placement id from string resources, the same id the plain native loader uses.
        fbNativeAds = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_ads_id));
        AdSettings.addTestDevice("");
        fbNativeAds.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "onError facebook native ads: ");
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                Log.e(TAG, "onError facebook native ads: ");
            }

            // Runs once per successful load, and each load appends another ad view to the
            // container without removing earlier ones.
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.e(TAG, "fb native onAdLoaded: ");

                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflating with attachToRoot false applies the container's layout params without
                // attaching the view, so the explicit addView below adds it exactly once.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_with_media_ad, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text.
                nativeAdTitle.setText(fbNativeAds.getAdvertiserName());
                nativeAdSocialContext.setText(fbNativeAds.getAdSocialContext());
                nativeAdBody.setText(fbNativeAds.getAdBodyText());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(fbNativeAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAds.getAdCallToAction());

                // A failure while adding AdChoices or registering the views is only logged, and
                // the text fields set above stay shown.
                try{
                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(activity, fbNativeAds, true);
                    adChoicesContainer.addView(adChoicesView);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adView);
                    // The whole ad view is the only clickable view; the media and icon views are
                    // passed so the SDK can render into them.
                    fbNativeAds.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                }catch (Exception e){
                    Log.e(TAG, "onAdLoaded: " );
                }

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                Log.e(TAG, "onAdClicked: ");

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                Log.e(TAG, "onLoggingImpression: ");
            }
        });

        // Request an ad
        fbNativeAds.loadAd();

    }


    /**
     * Function for load facebook native ad
     */
    public void loadFacebookNativeAd(LinearLayout nativeAdContainer) {

        // Same flow as loadFacebookNativeAdWithMedia, but with a different layout and no toggling
        // of the call-to-action button's visibility.
        nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_ads_id));
        AdSettings.addTestDevice("");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "onError facebook native ads: ");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "fb native onAdLoaded: ");

                LayoutInflater inflater = LayoutInflater.from(activity);
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ads_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                nativeAd.getAdIcon();
                try {

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
                    // Index 0 puts the AdChoices view before any children the layout already
                    // placed in that container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adView);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                } catch (Exception e) {
                    Log.e(TAG, "onAdLoaded: ");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * Shows the facebook interstitial with a chance of one in Constant.Priority,
     * loading a new one if none is ready.
     */
    public void showFbInterstitial(){
        Random random = new Random();
        // With Priority 3 the draw yields 0, 1 or 2; on 1 and 2 the method returns with nothing
        // shown or loaded, so about one call in three acts.
        int randomNo = random.nextInt(Constant.Priority);
        Log.e(TAG, "facebook fullscreen: " +randomNo );
        if (randomNo==0){
            // Needs an earlier loadFacebookFullscreenAds call so the field is set; if the ad is
            // not ready yet, a fresh load starts instead of waiting.
            if (fbFullscreen.isAdLoaded()) {
                fbFullscreen.show();
            } else {
                loadFacebookFullscreenAds();
            }
        }
    }


    /**
     * Functionality for load facebook interstitial ad
     */
    public void loadFacebookFullscreenAds() {
        // Each call destroys the previous interstitial and creates a new one.
        if (fbFullscreen != null) {
            // The old instance is destroyed before it is replaced, and since the dismissal
            // listener calls back into this method, each cycle swaps in a new ad.
            fbFullscreen.destroy();
        }
        fbFullscreen = new InterstitialAd(activity, activity.getResources().getString(R.string.faceboook_fullscreen_ads_id));
        AdSettings.addTestDevice("");

        fbFullscreen.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: ");
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDismissed: ");
                // Requests the next interstitial as soon as one is closed, so a later
                // showFbInterstitial call finds one loaded.
                loadFacebookFullscreenAds();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // There is no retry on error; the next showFbInterstitial call that draws 0 starts
                // a new load.
                Log.e(TAG, "onError facebook fullscreen: ");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "fb fullscreen onAdLoaded: ");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked: ");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "onLoggingImpression: ");
            }
        });
        // The load finishes later, which is why showFbInterstitial checks isAdLoaded instead of
        // assuming the ad is ready.
        fbFullscreen.loadAd();
    }
}
