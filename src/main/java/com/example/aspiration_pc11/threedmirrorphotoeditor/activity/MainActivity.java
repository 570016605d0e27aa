/*
 * Home screen. onCreate loads ads only when a network is up, fills the image slider and builds the
 * more-apps list from a raw text resource. The start button asks for the image-read permission if
 * needed and then opens the gallery. The picked photo is copied to the cache, decoded, rotated by
 * its EXIF angle and placed in Constant.bitmap, where ImageEditor reads it when it starts.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.MoreAppAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.ViewPagerAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.model.MoreAppName;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.ConnectivityReceiver;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.ExifUtils;
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.AdsClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The home screen: a slider, the more-apps list, an ad and the button that picks a photo for the
 * editor.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Request code that onActivityResult matches to recognise the gallery's answer.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Android 13 replaced the storage read permission by one for images.
     */
    private static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Stays null if there was no network when the home screen was created.
     */
    public static AdsClass adsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseActivity.onCreate sets the context that isConnected reads a few
        // lines below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(setCustomFont());

        if (ConnectivityReceiver.isConnected()) {
            adsClass = new AdsClass(this);
            adsClass.loadFacebookFullscreenAds();
            adsClass.loadFacebookNativeAdWithMedia(findViewById(R.id.adContainer));
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this, new int[]{R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3}));

        RecyclerView rvMoreApps = findViewById(R.id.rvMoreApps);
        rvMoreApps.setLayoutManager(new LinearLayoutManager(this));
        rvMoreApps.setAdapter(new MoreAppAdapter(this, readMoreApps()));

        findViewById(R.id.btnStart).setOnClickListener(this);
    }

    /**
     * The entries of res/raw/more_apps.txt, one a line: name|icon file|app id.
     */
    private ArrayList<MoreAppName> readMoreApps() {
        ArrayList<MoreAppName> apps = new ArrayList<>();
        // try-with-resources closes the reader and the raw stream on success and on error.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.more_apps)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regular expression, so the bar is escaped. Every line needs at
                // least three fields, or fields[2] throws.
                String[] fields = line.split("\\|");
                apps.add(new MoreAppName(fields[0], fields[1], fields[2]));
            }
        } catch (IOException e) {
            // On a read error, the entries read so far are still returned.
            Log.e(TAG, "readMoreApps: ", e);
        }
        return apps;
    }

    @Override
    public void onClick(View view) {
        // With the permission already granted the gallery opens at once. Otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{STORAGE_PERMISSION}, Constant.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested. A denial
        // does nothing, and the next tap asks again.
        if (requestCode == Constant.PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    private void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    /**
     * The picked photo is copied to a file, so that its EXIF data can be read, then decoded, turned
     * upright and handed to the editor through Constant.bitmap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The file name is fixed, so each pick overwrites the previous copy.
        File photo = new File(getCacheDir(), "picked.jpg");
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, so the loop copies in chunks of up to 8 KB
            // until then.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // decodeFile returns null when the data isn't an image it can read, which the check
            // below handles.
            bitmap = BitmapFactory.decodeFile(photo.getPath());
        } catch (IOException e) {
            Log.e(TAG, "onActivityResult: ", e);
        }
        if (bitmap == null) {
            Toast.makeText(this, "This photo can't be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        Matrix matrix = new Matrix();
        // postRotate takes degrees, so ExifUtils must return the angle in degrees. With 90, a 4000
        // x 3000 bitmap comes out 3000 x 4000.
        matrix.postRotate(ExifUtils.getExifRotation(photo.getPath()));
        // The last argument, true, filters the pixels while rotating.
        Constant.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        startActivity(new Intent(this, ImageEditor.class));
    }
}
