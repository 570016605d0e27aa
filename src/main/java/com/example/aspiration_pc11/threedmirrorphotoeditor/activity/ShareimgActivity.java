/*
 * Shows the final edited bitmap and lets the user share the saved image file with a chosen app,
 * save a JPEG copy, or open a store link. onCreate sets the window to fullscreen and decides the
 * ad area from connectivity, using the ad object kept statically on MainActivity. It then binds
 * the views, and onClick routes each tap by view id. Every share handler builds an ACTION_SEND
 * intent with a content URI that FileProvider makes from ImageEditor.imagePath. When the target
 * app's launch intent is null, the handler opens that app's store page instead. The preview uses
 * ImageEditor.finalEditedBitmapImage, and saving writes that same bitmap, so both static
 * ImageEditor fields must be set before this screen starts.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.ConnectivityReceiver;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.AdsClass;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

public class ShareimgActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ShareimgActivity";
    private LinearLayout adsLayout;
    private ImageView finalimg, btnHome, icBack;
    private TextView toolbar;
    /**
     * Each of these layouts acts as a button; bindView registers this activity as its click
     * listener, and onClick tells them apart by view id.
     */
    private LinearLayout whatsappimg, twitterimg, facebookimg, instagramimg, messengerimg, dwldimg, shareimg, more;
    private String imagePath = "";
    /**
     * Save guard for this activity instance: 0 means no save has succeeded yet, 1 means one has;
     * saveFile sets it to 1 before writing and resets it to 0 if the write fails.
     */
    private int oneTimeSave = 0;
    private LinearLayout shareLayout;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shareimg);

        ConnectivityReceiver.isConnected();
        adsLayout = findViewById(R.id.adsLayout);
        // Ads are only shown when connected. If MainActivity already holds an ad object, it is
        // reused and its interstitial is shown right away. Otherwise a new one is created and
        // stored there for later screens, and on this visit it only starts loading the fullscreen
        // ad.
        if (ConnectivityReceiver.isConnected()) {
            if (MainActivity.adsClass != null) {
                adsLayout.setVisibility(View.VISIBLE);
                MainActivity.adsClass.showFbInterstitial();
                MainActivity.adsClass.loadFacebookNativeAd(adsLayout);
            } else {
                MainActivity.adsClass = new AdsClass(this);
                MainActivity.adsClass.loadFacebookFullscreenAds();
                MainActivity.adsClass.loadFacebookNativeAd(adsLayout);
                adsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            adsLayout.setVisibility(View.GONE);
            Log.e(TAG, "RewardAd No Internet Connected:");
        }

        // Runs after setContentView, because every findViewById in bindView needs the inflated
        // layout.
        bindView();

    }

    private void bindView() {

        icBack = findViewById(R.id.btnBack);
        toolbar = findViewById(R.id.toolbarTitle);
        btnHome = findViewById(R.id.btnHome);
        btnHome.setVisibility(View.VISIBLE);
        toolbar.setText("Share");
        toolbar.setTypeface(setCustomFont());
        finalimg = findViewById(R.id.finalimg);
        whatsappimg = findViewById(R.id.whatsappimg);
        twitterimg = findViewById(R.id.twitterimg);
        facebookimg = findViewById(R.id.facebookimg);
        instagramimg = findViewById(R.id.instagramimg);
        messengerimg = findViewById(R.id.messengerimg);
        dwldimg = findViewById(R.id.dwldimg);
        shareimg = findViewById(R.id.shareimg);
        more = findViewById(R.id.more);

        icBack.setOnClickListener(this);
        whatsappimg.setOnClickListener(this);
        dwldimg.setOnClickListener(this);
        messengerimg.setOnClickListener(this);
        twitterimg.setOnClickListener(this);
        instagramimg.setOnClickListener(this);
        facebookimg.setOnClickListener(this);
        shareimg.setOnClickListener(this);
        more.setOnClickListener(this);
        btnHome.setOnClickListener(this);


        finalimg = findViewById(R.id.finalimg);
        // The preview comes from the in-memory bitmap, while the share handlers send the file at
        // ImageEditor.imagePath.
        finalimg.setImageBitmap(ImageEditor.finalEditedBitmapImage);
    }

    @Override
    public void onClick(View view) {
        // Home and Back both return to MainActivity and finish this screen. All share buttons call
        // rateDialog before launching the other app. Download and more do not call it.
        switch (view.getId()) {
            case R.id.btnHome:
                Intent home = new Intent(ShareimgActivity.this, MainActivity.class);
                startActivity(home);
                finish();
                break;
            case R.id.btnBack:
                Intent i = new Intent(ShareimgActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.whatsappimg:
                rateDialog();
                sendWhatsappImage(view);
                break;
            case R.id.dwldimg:
                ConnectivityReceiver.isConnected();
                saveFile(view);

                break;
            case R.id.messengerimg:
                rateDialog();
                sendMessenger(view);
                break;
            case R.id.twitterimg:
                rateDialog();
                sendShareTwitter(view);
                break;
            case R.id.instagramimg:
                rateDialog();
                sendInstagramAppMsg(view);
                break;
            case R.id.facebookimg:
                rateDialog();
                sendFacebookAppMsg(view);
                break;
            case R.id.shareimg:
                rateDialog();
                shareImage(view);
                break;
            case R.id.more:
                moreApp(view);
                break;

        }

    }

    /**
     * Tries the main package first, then the business package, and opens the store page only when
     * neither has a launch intent.
     */
    public void sendWhatsappImage(View v) {
        PackageManager pkManager = getApplicationContext().getPackageManager();

        Intent whatsapp = pkManager.getLaunchIntentForPackage("com.whatsapp");

        Intent whatsappBusiness = pkManager.getLaunchIntentForPackage("com.whatsapp.w4b");

        // The URI is built before the install check, so getUriForFile still runs, and can throw
        // IllegalArgumentException for a path outside the provider's roots, even when the store
        // fallback is taken.
        Uri uri = FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath));

        if (whatsapp != null) {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);

            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_STREAM, uri);

            // Pinning the package sends the image straight to that app without a chooser.
            intent.setPackage("com.whatsapp");

            startActivity(intent);


        } else if (whatsappBusiness != null) {
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);

            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.setPackage("com.whatsapp.w4b");

            startActivity(intent);

        } else {
            Intent nonwhatsapp = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the store page in its own task rather than on top of this activity's
            // stack.
            nonwhatsapp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nonwhatsapp.setData(Uri.parse("market://details?id=com.whatsapp"));
            startActivity(nonwhatsapp);
        }
    }

    /**
     * Sends the image to one pinned package through a chooser, or opens that app's store page when
     * it has no launch intent.
     */
    public void sendMessenger(View v) {

        Uri uri = FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.orca");

        PackageManager pkManager = getApplicationContext().getPackageManager();
        Intent messenger = pkManager.getLaunchIntentForPackage("com.facebook.orca");
        if (messenger != null) {
            share.setType("image/*");
            share.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI for the duration of the share.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Gif."));
        } else {
            Intent nonMessenger = new Intent(Intent.ACTION_VIEW);
            nonMessenger.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nonMessenger.setData(Uri.parse("market://details?id=com.facebook.orca"));
            startActivity(nonMessenger);
        }
    }

    private void sendShareTwitter(View v) {
        // Any ActivityNotFoundException raised here, from either the share or the store fallback,
        // is turned into a short toast.
        try {
            Uri uri = FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath));

            PackageManager pkManager = getApplicationContext().getPackageManager();
            Intent tweet = pkManager.getLaunchIntentForPackage("com.twitter.android");

            if (tweet != null) {

                Intent tweetIntent = new Intent(Intent.ACTION_SEND);
                tweetIntent.setType("image/*");
                tweetIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lists every activity that accepts an image send with default matching, so the
                // loop below can pick one by class name.
                List<ResolveInfo> resolveInfos = this.getPackageManager().queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

                // share through the first Twitter activity that accepts the image
                for (ResolveInfo ri : resolveInfos) {
                    // Matches on the activity class name rather than the package. If no entry
                    // contains the text, the loop ends and the method returns without starting
                    // anything.
                    if (ri.activityInfo.name.contains("twitter")) {
                        tweetIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                        startActivity(tweetIntent);
                        return;
                    }
                }
            } else {
                Intent notTwitter = new Intent(Intent.ACTION_VIEW);
                notTwitter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notTwitter.setData(Uri.parse("market://details?id=com.twitter.android"));
                startActivity(notTwitter);
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getApplicationContext(), "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like sendMessenger: it pins the package, grants read access to the URI and wraps the
     * intent in a chooser, or opens the store page when the app has no launch intent.
     */
    public void sendFacebookAppMsg(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.katana");

        PackageManager pkManager = getApplicationContext().getPackageManager();
        Intent facebook = pkManager.getLaunchIntentForPackage("com.facebook.katana");
        if (facebook != null) {
            share.setType("image/*");

            // The URI is only built when the app is installed, unlike the other handlers, which
            // build it before the check.
            share.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath)));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Gif."));
        } else {
            Intent nonfacebook = new Intent(Intent.ACTION_VIEW);
            nonfacebook.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nonfacebook.setData(Uri.parse("market://details?id=com.facebook.katana"));
            startActivity(nonfacebook);
        }
    }

    /**
     * Sends straight to the pinned package without a chooser, or opens the store page when no
     * launch intent exists.
     */
    public void sendInstagramAppMsg(View v) {
        PackageManager pkManager = getApplicationContext().getPackageManager();
        Intent instagram = pkManager.getLaunchIntentForPackage("com.instagram.android");
        Uri uri = FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath));
        if (instagram != null) {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);

            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.setPackage("com.instagram.android");

            startActivity(intent);
        } else {
            Intent noninstagram = new Intent(Intent.ACTION_VIEW);
            noninstagram.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            noninstagram.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(noninstagram);
        }
    }

    private void saveFile(View v) {
        ProgressBar progressBar = new ProgressBar(this);
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        // Example: the first tap succeeds, the flag becomes 1 and "File Saved" shows. A second tap
        // only shows "File Already Saved" and writes nothing. If the first write fails, the flag
        // goes back to 0 and the next tap writes again.
        if (oneTimeSave == 0) {
            oneTimeSave = 1;
            if (saveImageToExternalStorage(ImageEditor.finalEditedBitmapImage)) {
                Snackbar.make(v, "File Saved", Snackbar.LENGTH_LONG).show();
            } else {
                // Nothing was written, so the next tap tries again.
                oneTimeSave = 0;
                Snackbar.make(v, "File Not Saved", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(v, "File Already Saved", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG into a folder named after the app under the external storage
     * root, asks the media scanner to index it, and returns whether compress reported success.
     */
    private boolean saveImageToExternalStorage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().getPath();
        File myDir = new File(root + "/" + getResources().getString(R.string.app_name));
        if (!myDir.exists()) {
            // The mkdirs result is not checked. If the folder cannot be created, opening the
            // output stream throws, the catch swallows it, and the method returns false.
            myDir.mkdirs();
        }
        Random generator = new Random();
        // The name number lies in 0 to 9999. For example, n = 4071 gives Image-4071.jpg in the app
        // folder.
        int n = generator.nextInt(10000);
        String fname = "/Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        boolean saved = false;
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on a 0 to 100 scale. Compress returns false when it cannot encode or
            // write, and an exception leaves saved at its initial false.
            saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // let the media scanner index the saved image
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        return saved;
    }

    /**
     * Unlike the other share handlers, this one pins no package and has no store fallback: the
     * system chooser lists every app that accepts an image send.
     */
    private void shareImage(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.sd.mirrorphoteffect.photoeditor", new File(ImageEditor.imagePath)));
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Opens the link kept in Glob.app_link. NO_HISTORY keeps the opened page out of the back
     * stack. MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
     */
    private void moreApp(View view) {
        Uri uri = Uri.parse(Glob.app_link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // On ActivityNotFoundException it retries the same link with a plain ACTION_VIEW
            // intent that has none of the flags above.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.app_link)));
        }
    }

    /**
     * System back does not just pop this screen. Like the Home and Back buttons, it starts
     * MainActivity and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(ShareimgActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
