/*
 * Launches MainActivity from the package's launcher intent and checks the home screen's slider,
 * its more-apps list and ad, the offline path, and the road from a picked photo into ImageEditor.
 * Most tests read intents the activity started, through the Robolectric shadow queue. The pick
 * test walks the whole order: the start button asks for storage access, onRequestPermissionsResult
 * is fed a grant, the gallery pick result is handed back, and ImageEditor starts. The picked image
 * is then read from the static Constant.bitmap.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.MainActivity;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.example.aspiration_pc11.threedmirrorphotoeditor.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so the views are laid out and
     * filled when this returns.
     */
    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void homeShowsSliderMoreAppsAndAd() {
        MainActivity home = launch();
        // The home screen shows three slider pages, three more-apps rows and a single ad view.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvMoreApps)).getAdapter().getItemCount());
        ViewGroup ad = home.findViewById(R.id.adContainer);
        assertEquals(1, ad.getChildCount());
        // "Advertiser" is the name NativeAd.getAdvertiserName returns, so the ad was loaded and
        // bound to the view.
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void offlineHomeLoadsNoAd() {
        // With no active network the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // adsClass is static, so it is cleared first. Its staying null afterwards shows no ad
        // object was made while offline.
        MainActivity.adsClass = null;
        MainActivity home = launch();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
        assertNull(MainActivity.adsClass);
    }

    @Test
    public void moreAppRowOpensItsStorePage() {
        MainActivity home = launch();
        // Row 1 of the more-apps list leads to the selfiecamera store page.
        tap((RecyclerView) home.findViewById(R.id.rvMoreApps), 1);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.selfiecamera"), store.getData());
    }

    @Test
    public void pickedPhotoTurnedByExifReachesTheEditorUpright() throws Exception {
        // a wide photo, red left and blue right, whose EXIF says "rotate 90"
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The left 20 columns are painted red over a blue fill, so the right 20 stay blue.
        wide.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                wide.setPixel(x, y, Color.RED);
            }
        }
        File file = jpeg(wide);
        ExifInterface exif = new ExifInterface(file.getPath());
        // The tag asks for a 90 degree clockwise turn, which the app must apply before editing.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        MainActivity home = launch();
        home.findViewById(R.id.btnStart).performClick();
        // the gallery opens only once storage access is granted
        assertEquals(Constant.PERMISSION_REQUEST_CODE, shadowOf(home).getLastRequestedPermission().requestCode);
        // The permission request also shows up as a started activity. Taking it off the queue here
        // means the next intent read is the gallery's.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grant is set on the app first, then delivered by hand, as the system would after the
        // dialog.
        home.onRequestPermissionsResult(Constant.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Hands the file's URI back as the gallery's result for the pick intent.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertEquals(ImageEditor.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A 40 by 20 image turned 90 degrees becomes 20 wide and 40 tall. The turn brings the red
        // left half to the top, so (10, 5) is red and (10, 35) is blue.
        assertEquals(20, Constant.bitmap.getWidth());
        assertEquals(40, Constant.bitmap.getHeight());
        assertTrue(near(Color.RED, Constant.bitmap.getPixel(10, 5)));
        assertTrue(near(Color.BLUE, Constant.bitmap.getPixel(10, 35)));
    }

    @Test
    public void unreadablePhotoStaysHome() throws Exception {
        // The file has a .jpg name but holds plain text, so decoding it fails.
        File notAPhoto = File.createTempFile("note", ".jpg");
        Files.write(notAPhoto.toPath(), "not a photo".getBytes());
        MainActivity home = launch();
        pick(home, notAPhoto);
        // No editor is started; the user gets a toast instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("This photo can't be opened", ShadowToast.getTextOfLatestToast());
    }
}
