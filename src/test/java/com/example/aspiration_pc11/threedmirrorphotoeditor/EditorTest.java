/*
 * Drives ImageEditor under Robolectric through the AppDriver helpers and checks what its mirror
 * list, shape list, touch handling and save button leave on screen and on disk. The mirror and
 * shape tests tap each row of the rvTool list in turn, then read the static views ImageEditor
 * exposes. They tell which flip a view shows by comparing its first pixel with the four corner
 * colours. The touch test builds multi-pointer MotionEvents by hand to pinch and drag img1, then
 * compares its matrix and scroll position with img3's. The save test decodes the file at
 * ImageEditor.imagePath and matches it against the canvas view and the share screen.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ShareimgActivity;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.aspiration_pc11.threedmirrorphotoeditor.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Per mirror case: the row ll_img2 ('v' visible, 'g' gone), then img1 to img4: the flip of the
     * photo shown ('R' as is, 'G' left-right, 'B' top-bottom, 'Y' both), '.' gone, '-' not set.
     */
    private static final String[] MIRROR_CASES = {"gRG--", "gGR--", "vR.B.", "vB.R.", "vGRGR", "vRGRG",
            "vYBGR", "vGRYB", "gGG--", "vG.G.", "gGY--"};

    /**
     * '.' needs the view gone and '-' checks nothing. Any other letter needs the view visible, and
     * its index in "RGBY" picks the corner colour expected at pixel (0, 0). For example, 'B' gives
     * index 2, so BOTTOM_LEFT: a top-bottom flip brings the photo's bottom-left corner to the
     * top-left. A letter outside "RGBY" gives index -1, and the array read throws.
     */
    private static void assertShows(String expected, View view) {
        if (expected.equals(".")) {
            assertEquals(View.GONE, view.getVisibility());
        } else if (!expected.equals("-")) {
            assertEquals(View.VISIBLE, view.getVisibility());
            int colour = "RGBY".indexOf(expected);
            int[] flips = {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};
            assertTrue(near(flips[colour], Glob.getBitmap((ImageView) view).getPixel(0, 0)));
        }
    }

    @Test
    public void eachMirrorEntryShowsItsArrangement() throws Exception {
        ImageEditor editor = editor();
        // the editor opens on the first layout
        assertShows("R", ImageEditor.img1);
        assertShows("G", ImageEditor.img2);
        assertShows(".", ImageEditor.ll_img2);
        RecyclerView tools = editor.findViewById(R.id.rvTool);
        // There is one case per row of the list, 11 in all, so adding a layout row means adding
        // its string to MIRROR_CASES.
        assertEquals(MIRROR_CASES.length, tools.getAdapter().getItemCount());
        View[] views = {ImageEditor.img1, ImageEditor.img2, ImageEditor.img3, ImageEditor.img4};
        // For example, case 4 "vGRGR" expects ll_img2 visible, img1 and img3 flipped left-right,
        // and img2 and img4 as is.
        for (int i = 0; i < MIRROR_CASES.length; i++) {
            tap(tools, i);
            String expected = MIRROR_CASES[i];
            assertEquals("case " + i, expected.charAt(0) == 'v' ? View.VISIBLE : View.GONE, ImageEditor.ll_img2.getVisibility());
            for (int v = 0; v < 4; v++) {
                // Character 0 is the ll_img2 letter, so view v reads character v + 1.
                assertShows(expected.substring(v + 1, v + 2), views[v]);
            }
            // No mirror layout leaves the shape overlay showing.
            assertEquals(View.GONE, ImageEditor.shapeImgView.getVisibility());
        }
        // the four-view grids show their right column after a layout that hid it
        for (int grid : new int[]{5, 7}) {
            tap(tools, 2);
            tap(tools, grid);
            assertShows(MIRROR_CASES[grid].substring(2, 3), ImageEditor.img2);
            assertShows(MIRROR_CASES[grid].substring(4, 5), ImageEditor.img4);
        }
    }

    @Test
    public void eachShapeEntryShowsItsShapeOverThePair() throws Exception {
        ImageEditor editor = editor();
        editor.findViewById(R.id.btnShape).performClick();
        RecyclerView tools = editor.findViewById(R.id.rvTool);
        // The 28 rows come in pairs that share one shape. Row i uses shape_(i/2+1)_set, so rows 0
        // and 1 both use shape_1_set and rows 26 and 27 use shape_14_set. Even rows keep the photo
        // as is in img1 and odd rows swap img1 and img2.
        assertEquals(28, tools.getAdapter().getItemCount());
        for (int i = 0; i < 28; i++) {
            tap(tools, i);
            int shape = editor.getResources().getIdentifier("shape_" + (i / 2 + 1) + "_set", "drawable", editor.getPackageName());
            assertEquals(View.VISIBLE, ImageEditor.shapeImgView.getVisibility());
            assertEquals(shape, shadowOf(ImageEditor.shapeImgView.getDrawable()).getCreatedFromResId());
            assertShows(i % 2 == 0 ? "R" : "G", ImageEditor.img1);
            assertShows(i % 2 == 0 ? "G" : "R", ImageEditor.img2);
        }
    }

    /**
     * Builds one event with a pointer for each (x, y) pair, pointer ids 0 to count-1, and the same
     * down and event time. An odd trailing value is dropped. For a second pointer going down or
     * up, the caller must fold the pointer index into the action.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // After the pointers come meta state 0, button state 0, x and y precision 1, device id 0,
        // edge flags 0, source 0 and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void zoomAndDragInTopBottomLayoutMoveTheMirrorMirroredInY() throws Exception {
        ImageEditor editor = editor();
        // Row 2 is "vR.B.": img1 shows the photo as is and img3 shows it flipped top-bottom, so
        // img3 should follow img1 with y mirrored.
        tap((RecyclerView) editor.findViewById(R.id.rvTool), 2);
        idle();
        TouchImageView img1 = ImageEditor.img1, img3 = ImageEditor.img3;
        // pinch from 20 to 60 px apart, lift one finger, drag the other by (-30, 15)
        touch(img1, MotionEvent.ACTION_DOWN, 100, 70);
        // Pointer 1 goes down at (120, 70), 20 px from pointer 0.
        touch(img1, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 70, 120, 70);
        // Both fingers spread to 80 and 140, 60 px apart: a pinch factor of 60 / 20 = 3.
        touch(img1, MotionEvent.ACTION_MOVE, 80, 70, 140, 70);
        touch(img1, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 70, 140, 70);
        // With one finger up, the remaining pointer moves from (80, 70) to (50, 85), a drag of
        // (-30, 15).
        touch(img1, MotionEvent.ACTION_MOVE, 50, 85);
        touch(img1, MotionEvent.ACTION_UP, 50, 85);

        float[] zoomed = new float[9], mirrored = new float[9];
        img1.getImageMatrix().getValues(zoomed);
        img3.getImageMatrix().getValues(mirrored);
        // The expected scale is the pinch factor 3 times img1's height over 20.
        assertEquals(3 * img1.getHeight() / 20f, zoomed[0], 0.01f);
        assertEquals(zoomed[0], mirrored[0], 0.0001f);
        PointF moved = img1.getScrollPosition();
        // Scroll positions start at 0.5. Moving off 0.5 on both axes shows the drag reached the
        // image.
        assertNotEquals(0.5f, moved.x, 0.01f);
        assertNotEquals(0.5f, moved.y, 0.01f);
        assertEquals(moved.x, img3.getScrollPosition().x, 0.0001f);
        // The mirror keeps x and takes y as 1 - y. For example, 0.4 in img1 gives 0.6 in img3.
        assertEquals(1 - moved.y, img3.getScrollPosition().y, 0.0001f);
    }

    @Test
    public void saveWritesTheCanvasAndOpensTheShareScreen() throws Exception {
        ImageEditor editor = editor();
        ShareimgActivity share = save(editor);
        Bitmap saved = BitmapFactory.decodeFile(ImageEditor.imagePath);
        View canvas = ImageEditor.stickerViewImg;
        // The saved file keeps the canvas view's exact pixel size.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        // the photo's top left quarter at the canvas' top left, its mirror's at the top right
        assertTrue(near(TOP_LEFT, saved.getPixel(5, 5)));
        assertTrue(near(TOP_LEFT, saved.getPixel(saved.getWidth() - 5, 5)));
        // The share screen shows the same bitmap object the editor holds.
        assertSame(ImageEditor.finalEditedBitmapImage, Glob.getBitmap((ImageView) share.findViewById(R.id.finalimg)));
    }
}
