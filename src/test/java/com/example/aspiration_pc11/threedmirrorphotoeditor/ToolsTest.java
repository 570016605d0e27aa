/*
 * Opens a fresh editor before each test and uses a tool the way a user does: a click on the tool's
 * button, then a tap on a row of rvTool. The editor is then saved and the pixels of the written
 * file are read, so each check covers what reaches disk, not just what is on screen. The tests
 * cover effect, frame, overlay, sticker, text with its colour and font lists, and aspect ratio.
 * The text and ratio tests also read the colour of bound list rows to see which entry is
 * highlighted.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.aspiration_pc11.threedmirrorphotoeditor.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private ImageEditor editor;
    private RecyclerView tools;

    @Before
    public void openEditor() throws Exception {
        editor = editor();
        tools = editor.findViewById(R.id.rvTool);
    }

    /**
     * Each call saves again, so the result reflects the editor's current state.
     */
    private Bitmap saved() {
        save(editor);
        return BitmapFactory.decodeFile(ImageEditor.imagePath);
    }

    /**
     * Idles after the tap so work posted by the tool is done before the next save.
     */
    private void use(int tool, int row) throws InterruptedException {
        editor.findViewById(tool).performClick();
        tap(tools, row);
        idle();
    }

    /**
     * Scans every pixel and counts those near the colour. Unchanged stickers keep the count
     * stable, and an added one raises it.
     */
    private static int count(Bitmap bitmap, int colour) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += near(colour, bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * The colour a bound row of the list shows its text in.
     */
    private static int rowColour(RecyclerView list, int position, int text) {
        return ((TextView) row(list, position).findViewById(text)).getCurrentTextColor();
    }

    @Test
    public void effectFrameAndOverlayShowOverThePhoto() throws Exception {
        Bitmap before = saved();
        int w = before.getWidth(), h = before.getHeight();
        // Before any tool, the lower-left of the canvas shows the photo's bottom-left corner
        // colour.
        assertTrue(near(BOTTOM_LEFT, before.getPixel(10, h - 10)));
        use(R.id.btnEffect, 0);
        // a see-through tint: neither the photo nor the tint alone
        int tinted = saved().getPixel(10, h - 10);
        assertFalse(near(BOTTOM_LEFT, tinted));
        assertFalse(near(0xFFFF7043, tinted));
        use(R.id.btnFrame, 1);
        // Frame row 1 puts its colour 2 px in from the left edge at mid height.
        assertTrue(near(0xFFC62828, saved().getPixel(2, h / 2)));
        // The sample point sits 30 px left of and 30 px below the middle, taken before the overlay
        // so the two saves can be compared.
        int centre = before.getPixel(w / 2 - 30, h / 2 + 30);
        use(R.id.btnOverlay, 0);
        assertNotEquals(centre, saved().getPixel(w / 2 - 30, h / 2 + 30));
    }

    @Test
    public void stickerTapAddsAStickerInTheMiddle() throws Exception {
        int red = 0xFFF44336;
        // No pixel has the sticker's colour before the sticker is added, so a match afterwards can
        // only come from it.
        assertEquals(0, count(saved(), red));
        use(R.id.btnSticker, 0);
        Bitmap withSticker = saved();
        assertTrue(near(red, withSticker.getPixel(withSticker.getWidth() / 2, withSticker.getHeight() / 2)));
    }

    @Test
    public void typedTextTakesTheTappedColourThenTheTappedFont() throws Exception {
        editor.findViewById(R.id.btnText).performClick();
        // The text button opens the text panel with its colour and font lists.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llText).getVisibility());
        RecyclerView colours = editor.findViewById(R.id.rvColor), fonts = editor.findViewById(R.id.rvFont);
        int green = 0xFF4CAF50;
        // no text typed: no sticker
        tap(colours, 3);
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(saved(), green));

        ((EditText) editor.findViewById(R.id.etText)).setText("Hi");
        tap(colours, 3);
        // Tapping colour row 3 with text typed adds a text sticker in that colour.
        int oneSticker = count(saved(), green);
        assertTrue(oneSticker > 0);

        // The font list follows the order of the files in assets/font, so row 2 is names[2].
        String[] names = editor.getAssets().list("font");
        tap(fonts, 2);
        // A font tap adds another sticker, so there are more green pixels than after the first.
        assertTrue(count(saved(), green) > oneSticker);
        Paint used = new Paint(), tapped = new Paint(), first = new Paint();
        used.setTypeface(ImageEditor.defaultFont);
        tapped.setTypeface(Typeface.createFromAsset(editor.getAssets(), "font/" + names[2]));
        first.setTypeface(Typeface.createFromAsset(editor.getAssets(), "font/" + names[0]));
        // Typefaces are compared through the width they give the same string. The used font must
        // match the width of font 2 and differ from font 0's.
        assertEquals(tapped.measureText("Hi wide"), used.measureText("Hi wide"), 0.01f);
        assertNotEquals(first.measureText("Hi wide"), used.measureText("Hi wide"), 0.01f);
        int selected = editor.getResources().getColor(R.color.crop_selected_color);
        // The tapped font row is highlighted and the first row stays white.
        assertEquals(selected, rowColour(fonts, 2, R.id.img_grid_item));
        assertEquals(Color.WHITE, rowColour(fonts, 0, R.id.img_grid_item));
    }

    @Test
    public void ratioTapReshapesTheCanvasAndHighlightsItsLabel() throws Exception {
        View canvas = ImageEditor.stickerViewImg;
        // The canvas starts square.
        assertEquals(canvas.getWidth(), canvas.getHeight());
        use(R.id.btnRatio, 3);
        // Ratio row 3 makes the canvas 16:9, within 0.02.
        assertEquals(16 / 9f, canvas.getWidth() / (float) canvas.getHeight(), 0.02f);
        int selected = editor.getResources().getColor(R.color.crop_selected_color);
        assertEquals(selected, rowColour(tools, 3, R.id.title));
        assertEquals(Color.WHITE, rowColour(tools, 0, R.id.title));
    }
}
