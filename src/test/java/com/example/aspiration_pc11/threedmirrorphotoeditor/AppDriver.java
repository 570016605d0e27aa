package com.example.aspiration_pc11.threedmirrorphotoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.MainActivity;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ShareimgActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, from its start: picks a photo, opens the editor, taps rows, saves.
 */
class AppDriver {
    static final int TOP_LEFT = Color.RED, TOP_RIGHT = Color.GREEN, BOTTOM_LEFT = Color.BLUE, BOTTOM_RIGHT = Color.YELLOW;

    /**
     * A 40 x 40 photo with a colour in each quarter, so that its flips tell apart by one pixel.
     */
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, y < 20 ? (x < 20 ? TOP_LEFT : TOP_RIGHT) : (x < 20 ? BOTTOM_LEFT : BOTTOM_RIGHT));
            }
        }
        return photo;
    }

    static File jpeg(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps "Pick a photo" with the storage permission granted and answers the gallery with the file.
     */
    static void pick(MainActivity home, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btnStart).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static ImageEditor editor() throws Exception {
        MainActivity home = home();
        pick(home, jpeg(photo()));
        ImageEditor editor = Robolectric.buildActivity(ImageEditor.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return editor;
    }

    static ShareimgActivity save(ImageEditor editor) {
        editor.findViewById(R.id.btnSave).performClick();
        return Robolectric.buildActivity(ShareimgActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    /**
     * Lets posted work, layout and Glide's loads run.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The row at position of the list, as its adapter binds it.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Whether two colours match within JPEG's error.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }
}
