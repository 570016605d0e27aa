/*
 * Tests ShareimgActivity, reached before each test by saving from a freshly opened editor. Buttons
 * are clicked and the next started intent is read. The tests cover the native ad online and
 * offline, the interstitial being shown and reloaded, saving to external storage with its
 * snackbars, and the five share buttons with their apps absent or installed. They also cover the
 * chooser, the more link, and the back and home buttons. TARGETS and PACKAGES are parallel: button
 * i must lead to package i, so the two arrays have to change together.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.MainActivity;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ShareimgActivity;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.example.aspiration_pc11.threedmirrorphotoeditor.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final int[] TARGETS = {R.id.whatsappimg, R.id.messengerimg, R.id.twitterimg, R.id.instagramimg, R.id.facebookimg};
    private static final String[] PACKAGES = {"com.whatsapp", "com.facebook.orca", "com.twitter.android", "com.instagram.android", "com.facebook.katana"};
    /**
     * The content URI every share intent must carry for the edited image.
     */
    private static final Uri IMAGE = Uri.parse("content://com.sd.mirrorphoteffect.photoeditor/images/edited.jpg");
    private ShareimgActivity share;

    @Before
    public void openShareScreenFromTheEditor() throws Exception {
        // FileProvider keeps the roots it read in a static, and each test has its own files folder
        ((Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        share = save(editor());
    }

    /**
     * Clicks the view and returns the activity it started, or null if it started none.
     */
    private Intent tap(int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void shareScreenShowsTheNativeAdOnlyOnline() {
        View ads = share.findViewById(R.id.adsLayout);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals("Advertiser", ((TextView) ads.findViewById(R.id.native_ad_title)).getText().toString());
        // with a chance of one in one the interstitial shows, closes, and a new one is loaded
        Constant.Priority = 1;
        // Keeps the current interstitial. The new screen below shows it, and InterstitialAd.show
        // reports it displayed and then dismissed in the same call.
        Object shown = ReflectionHelpers.getField(MainActivity.adsClass, "fbFullscreen");
        Robolectric.buildActivity(ShareimgActivity.class).setup();
        // Priority is static, so it is set back to 3 before other tests read it.
        Constant.Priority = 3;
        // A different object means a new interstitial was made after the shown one closed.
        assertNotSame(shown, ReflectionHelpers.getField(MainActivity.adsClass, "fbFullscreen"));

        shadowOf((ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShareimgActivity offline = Robolectric.buildActivity(ShareimgActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.adsLayout).getVisibility());
    }

    /**
     * Runs pending work first so the snackbars are in the view tree. findViewsWithText matches
     * "Saved" anywhere in a text, ignoring case, so it catches "File Saved", "File Not Saved" and
     * "File Already Saved". The raw List cast is there because the method takes an
     * ArrayList<View>.
     */
    private List<String> snackbarTexts() throws InterruptedException {
        idle();
        List<View> found = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, "Saved", View.FIND_VIEWS_WITH_TEXT);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @Test
    public void saveWritesOneJpegThenSaysItIsAlreadySaved() throws Exception {
        // a plain file where the folder should be: nothing is written, and a retry is allowed
        File blocker = new File(Environment.getExternalStorageDirectory(), share.getString(R.string.app_name));
        // createNewFile returning true proves the path was free, so the plain file is what blocks
        // the folder.
        assertTrue(blocker.createNewFile());
        share.findViewById(R.id.dwldimg).performClick();
        assertTrue(snackbarTexts().contains("File Not Saved"));
        // contains compares whole strings, so "File Not Saved" does not count as "File Saved".
        assertFalse(snackbarTexts().contains("File Saved"));
        assertTrue(blocker.delete());
        // With the blocker gone, the same button now writes the file.
        share.findViewById(R.id.dwldimg).performClick();
        assertTrue(snackbarTexts().contains("File Saved"));
        share.findViewById(R.id.dwldimg).performClick();
        assertTrue(snackbarTexts().contains("File Already Saved"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), share.getString(R.string.app_name)).listFiles();
        // Three clicks leave exactly one file, named Image- followed by digits and .jpg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
    }

    @Test
    public void eachTargetOpensItsStorePageWhenNotInstalledAndRatingIsAskedOnce() {
        // None of the apps is installed yet, so each button opens the market page of its own
        // package.
        for (int i = 0; i < TARGETS.length; i++) {
            Intent store = tap(TARGETS[i]);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("market://details?id=" + PACKAGES[i]), store.getData());
        }
        // Across five taps only one dialog was shown, so the rating prompt comes up just once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachTargetSendsTheImageToItsAppWhenInstalled() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A launcher activity per package makes each one count as installed.
        for (String name : PACKAGES) {
            ComponentName app = new ComponentName(name, name + ".Main");
            packages.addActivityIfNotPresent(app);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(app, launcher);
        }
        // Twitter also gets an activity taking ACTION_SEND for any image type, which a direct send
        // can resolve to.
        ComponentName composer = new ComponentName("com.twitter.android", "com.twitter.android.Composer");
        packages.addActivityIfNotPresent(composer);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(composer, send);

        for (int i = 0; i < TARGETS.length; i++) {
            Intent sent = tap(TARGETS[i]);
            // A button may wrap its send in a chooser; the send inside is unwrapped so every
            // target is checked the same way.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The target app is named either by an explicit component or by the intent's package.
            String target = sent.getComponent() != null ? sent.getComponent().getPackageName() : sent.getPackage();
            assertEquals(PACKAGES[i], target);
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(IMAGE, stream);
        }
    }

    @Test
    public void shareOpensAChooserAndMoreOpensTheStoreLink() {
        Intent chooser = tap(R.id.shareimg);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries a plain send of the same image URI.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(IMAGE, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent more = tap(R.id.more);
        assertEquals(Uri.parse(Glob.app_link), more.getData());
    }

    @Test
    public void backAndHomeReturnToTheHomeScreen() {
        // Back starts the home screen and also finishes the share screen.
        assertEquals(MainActivity.class.getName(), tap(R.id.btnBack).getComponent().getClassName());
        assertTrue(share.isFinishing());
        assertEquals(MainActivity.class.getName(), tap(R.id.btnHome).getComponent().getClassName());
        // The system back key takes the same road as the back button.
        share.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
