/*
 * Editor screen: it shows the photo that MainActivity left in Constant.bitmap next to its
 * horizontal mirror and fills the tool strip with one adapter at a time. The public statics hold
 * views and settings that the adapters, the text sticker and the share screen read or write. They
 * are reassigned in every onCreate, so they point at the newest editor. The canvas size comes from
 * the chosen "w:h" ratio. Save renders the canvas to a JPEG, records its path in imagePath and
 * starts ShareimgActivity, which reads it from there.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.ColorListAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.EffectAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.EmojiAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.FontStyleAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.FrameAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.MirrorAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.OverlayAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.RatioAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.adapter.ShapeAdapter;
import com.example.aspiration_pc11.threedmirrorphotoeditor.listener.OnClickCallback;
import com.example.aspiration_pc11.threedmirrorphotoeditor.model.ColorModel;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.TouchImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor. The photo in Constant.bitmap is shown in mirror cells on a canvas, under a shape, an
 * effect, a frame, an overlay and stickers; each tool button shows its list, whose adapter writes
 * into the statics below. Save writes the canvas to imagePath and opens the share screen.
 */
public class ImageEditor extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ImageEditor";
    /**
     * Drawables for the rows of the mirror list; the same array is used when the screen opens and
     * on each mirror button tap.
     */
    private static final int[] MIRRORS = {R.drawable.mirror_1, R.drawable.mirror_2, R.drawable.mirror_3,
            R.drawable.mirror_4, R.drawable.mirror_5, R.drawable.mirror_6, R.drawable.mirror_7,
            R.drawable.mirror_8, R.drawable.mirror_9, R.drawable.mirror_10, R.drawable.mirror_11};
    /**
     * Each shape twice: ShapeAdapter shows the photo and its mirror at even positions, swapped at odd.
     */
    private static final int[] SHAPES = {R.drawable.shape_1_set, R.drawable.shape_1_set,
            R.drawable.shape_2_set, R.drawable.shape_2_set, R.drawable.shape_3_set, R.drawable.shape_3_set,
            R.drawable.shape_4_set, R.drawable.shape_4_set, R.drawable.shape_5_set, R.drawable.shape_5_set,
            R.drawable.shape_6_set, R.drawable.shape_6_set, R.drawable.shape_7_set, R.drawable.shape_7_set,
            R.drawable.shape_8_set, R.drawable.shape_8_set, R.drawable.shape_9_set, R.drawable.shape_9_set,
            R.drawable.shape_10_set, R.drawable.shape_10_set, R.drawable.shape_11_set, R.drawable.shape_11_set,
            R.drawable.shape_12_set, R.drawable.shape_12_set, R.drawable.shape_13_set, R.drawable.shape_13_set,
            R.drawable.shape_14_set, R.drawable.shape_14_set};
    /**
     * Row drawables for the effect, frame, overlay and sticker lists, each passed to its own
     * adapter on a button tap.
     */
    private static final int[] EFFECTS = {R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3};
    private static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};
    private static final int[] OVERLAYS = {R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3};
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};

    /**
     * Set by save just before the share screen starts, and holds the last rendered canvas.
     */
    public static Bitmap finalEditedBitmapImage;
    /**
     * Set only after the JPEG has been written, so it never names a file from a failed save.
     */
    public static String imagePath;
    public static int textcolor = Color.WHITE;
    /**
     * Set in onCreate from the first file in assets/font; addTextSticker gives every new text this
     * typeface.
     */
    public static Typeface defaultFont;
    public static ImageView filterImgView, frameImgView, overlayImgView, shapeImgView;
    public static StickerView stickerViewImg;
    /**
     * The photo cells the mirror layouts fill; onCreate fills only img1 and img2.
     */
    public static TouchImageView img1, img2, img3, img4;
    public static LinearLayout ll_img2;

    private RecyclerView rvTool;
    private LinearLayout llText;
    private RatioAdapter ratioAdapter;
    /**
     * The "w:h" entries of R.array.ratio_list, indexed by the position the ratio list reports.
     */
    private String[] ratios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(setCustomFont());

        stickerViewImg = findViewById(R.id.stickerViewImg);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        ll_img2 = findViewById(R.id.ll_img2);
        shapeImgView = findViewById(R.id.shapeImgView);
        filterImgView = findViewById(R.id.filterImgView);
        frameImgView = findViewById(R.id.frameImgView);
        overlayImgView = findViewById(R.id.overlayImgView);
        rvTool = findViewById(R.id.rvTool);
        llText = findViewById(R.id.llText);

        // the first mirror layout: the photo beside its mirror
        img1.setImageBitmap(Constant.bitmap);
        // flipHorizontal returns a new bitmap, so the two cells don't share pixels.
        // Constant.bitmap must be set before this screen starts.
        img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

        rvTool.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tool strip opens on the mirror list.
        rvTool.setAdapter(new MirrorAdapter(this, MIRRORS));

        RecyclerView rvColor = findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Colours for text come from a resource array; an entry that isn't a colour becomes white.
        // recycle releases the TypedArray once the values are copied.
        TypedArray colors = getResources().obtainTypedArray(R.array.text_colors);
        ArrayList<ColorModel> colorModels = new ArrayList<>();
        for (int i = 0; i < colors.length(); i++) {
            colorModels.add(new ColorModel(colors.getColor(i, Color.WHITE)));
        }
        colors.recycle();
        rvColor.setAdapter(new ColorListAdapter(this, colorModels, stickerViewImg));

        RecyclerView rvFont = findViewById(R.id.rvFont);
        rvFont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<String> fonts = new ArrayList<>();
        try {
            // list returns the file names inside assets/font. On an IOException the list stays
            // empty, and fonts.get(0) below then throws, so the folder must hold at least one font
            // file.
            fonts.addAll(Arrays.asList(getAssets().list("font")));
        } catch (IOException e) {
            Log.e(TAG, "fonts: ", e);
        }
        // the font list highlights its first row until another is tapped
        defaultFont = Typeface.createFromAsset(getAssets(), "font/" + fonts.get(0));
        rvFont.setAdapter(new FontStyleAdapter(this, fonts, null, stickerViewImg));

        ratios = getResources().getStringArray(R.array.ratio_list);
        // Unlike the other lists, this adapter is built once and kept, so tapping the ratio button
        // again shows the same adapter object.
        ratioAdapter = new RatioAdapter(this, ratios);
        ratioAdapter.setItemClickCallback(new OnClickCallback<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void onClickCallBack(ArrayList<String> value, Integer position, String flag, Activity data) {
                setRatio(position);
            }
        });
        // the canvas takes the first ratio once its area is laid out
        findViewById(R.id.canvasArea).post(new Runnable() {
            @Override
            public void run() {
                setRatio(0);
            }
        });

        // All ten buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.btnBack, R.id.btnSave, R.id.btnMirror, R.id.btnShape, R.id.btnEffect,
                R.id.btnFrame, R.id.btnOverlay, R.id.btnSticker, R.id.btnText, R.id.btnRatio}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btnMirror:
                // Each tap builds a new adapter, so a list shown again starts from a fresh
                // adapter.
                showList(new MirrorAdapter(this, MIRRORS));
                break;
            case R.id.btnShape:
                showList(new ShapeAdapter(this, SHAPES));
                break;
            case R.id.btnEffect:
                showList(new EffectAdapter(this, EFFECTS));
                break;
            case R.id.btnFrame:
                showList(new FrameAdapter(this, FRAMES));
                break;
            case R.id.btnOverlay:
                showList(new OverlayAdapter(this, OVERLAYS));
                break;
            case R.id.btnSticker:
                showList(new EmojiAdapter(this, STICKERS));
                break;
            case R.id.btnText:
                // The text tool swaps the tool strip for the text panel. showList swaps them back
                // for every other tool.
                rvTool.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                break;
            case R.id.btnRatio:
                showList(ratioAdapter);
                break;
        }
    }

    private void showList(RecyclerView.Adapter adapter) {
        llText.setVisibility(View.GONE);
        rvTool.setVisibility(View.VISIBLE);
        rvTool.setAdapter(adapter);
    }

    /**
     * Gives the canvas the aspect ratio of ratios[position] ("w:h"), as large as its area allows.
     */
    private void setRatio(int position) {
        // Each entry must be two numbers joined by ":", or parseFloat or sides[1] throws.
        String[] sides = ratios[position].split(":");
        float ratio = Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]);
        View area = findViewById(R.id.canvasArea);
        int width = area.getWidth(), height = area.getHeight();
        // Fit the ratio inside the area. For "4:3" in a 1080 x 1200 area, ratio is 1.333 and 1080
        // is not more than 1200 × 1.333 = 1600, so the width stays 1080 and the height becomes
        // round(1080 / 1.333) = 810.
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        // Only the sticker view is resized, and its size is also the size of the saved image.
        ViewGroup.LayoutParams params = stickerViewImg.getLayoutParams();
        params.width = width;
        params.height = height;
        stickerViewImg.setLayoutParams(params);
    }

    /**
     * Adds the typed text as a sticker in the given colour and defaultFont. The adapters call it on
     * an ImageEditor of their own, so it reads the text from the activity handed in.
     */
    public void addTextSticker(int color, Activity activity, StickerView stickerView) {
        String text = ((EditText) activity.findViewById(R.id.etText)).getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(activity, "Type a text first", Toast.LENGTH_SHORT).show();
            return;
        }
        stickerView.addSticker(new TextSticker(activity).setText(text).setTextColor(color).setTypeface(defaultFont), StickerView.CENTER);
    }

    /**
     * Draws the canvas into finalEditedBitmapImage, writes it as a JPEG to imagePath, under the
     * FileProvider's files root, and opens the share screen.
     */
    private void save() {
        // The bitmap has the sticker view's current pixel size, so the saved picture keeps the
        // chosen ratio at screen resolution.
        finalEditedBitmapImage = Bitmap.createBitmap(stickerViewImg.getWidth(), stickerViewImg.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view's current look into the bitmap through the new Canvas.
        stickerViewImg.draw(new Canvas(finalEditedBitmapImage));
        // The name is fixed, so each save replaces the previous picture.
        File file = new File(getFilesDir(), "images/edited.jpg");
        // On the first save the images folder doesn't exist yet, and FileOutputStream would fail
        // without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the alpha channel of the ARGB bitmap is dropped.
            finalEditedBitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "save: ", e);
            Toast.makeText(this, "The picture can't be saved", Toast.LENGTH_SHORT).show();
            // Stops here so the share screen doesn't open after a failed write.
            return;
        }
        imagePath = file.getPath();
        startActivity(new Intent(this, ShareimgActivity.class));
    }
}
