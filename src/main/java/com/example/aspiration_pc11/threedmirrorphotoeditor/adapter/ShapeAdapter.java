/*
 * Fills a RecyclerView with thumbnails of shape frames, loaded by Glide from the resource ids
 * passed in, and turns a tap on a thumbnail into changes on the editor screen. Clicking writes
 * straight into static views held by ImageEditor: shapeImgView gets a frame drawable, while img1
 * and img2 get the picture from Constant.bitmap and mirrored copies made with Glob.flipHorizontal.
 * Those statics and Constant.bitmap must already be set up by the editor before any item is
 * clicked. Positions come in pairs, so two neighbouring thumbnails share one frame drawable and
 * differ only in which side gets the mirrored image.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.MyHolder> {

    /**
     * Context used as the Glide scope for each thumbnail load.
     */
    private Context context;
    /**
     * Drawable resource ids, one per list item; its length is the item count, and index i is the
     * thumbnail shown at position i.
     */
    private int[] shapeImg;
    private Drawable df;
    Bitmap bitmap;

    /**
     * The array reference is kept as passed rather than copied, so later changes to its contents
     * show up on the next bind.
     */
    public ShapeAdapter(Context context, int[] shapeImg) {
        this.context = context;
        this.shapeImg = shapeImg;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
        // passing parent still lets the layout's own params apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frame_item_list, parent, false);
        // Every item uses the same layout, so viewType is not consulted.
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // Glide loads the resource id asynchronously into the thumbnail; when a holder is rebound,
        // the new load targets the same ImageView and supersedes the earlier one.
        Glide.with(context).load(shapeImg[position]).into(holder.image);

        // The listener captures the position as it was at bind time, and each matched case sets
        // the frame and both images in full, so repeated taps on one item give the same result.
        holder.rootview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Done before the switch, so even a position with no matching case reveals the
                // frame view, still holding whatever drawable it had last.
                ImageEditor.shapeImgView.setVisibility(View.VISIBLE);

                // Even positions show the original next to its mirror, odd positions the swapped pair.
                switch (position) {

                    // Position p picks frame shape_(p/2 + 1)_set, so positions 0 and 1 share
                    // shape_1_set and, for example, position 9 gives 9/2 + 1 = 5, which is
                    // shape_5_set.
                    case 0:
                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_1_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 1:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_1_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        // img2 is built from img1's current content read back through
                        // Glob.getBitmap, so img1 must be set on the line above first; swapping
                        // these two lines would derive img2 from whatever img1 showed before this
                        // tap.
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 2:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_2_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        break;

                    case 3: {

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_2_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;
                    }
                    case 4:

                        // Here the frame is set after the two images; the three steps don't depend
                        // on one another, so this order gives the same result as the other even
                        // cases.
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_3_set);
                        break;

                    case 5:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_3_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        // Same ordering rule as in case 1: img1 is assigned before img2 is derived
                        // from it.
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        
                        break;

                    case 6:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_4_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 7:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_4_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        
                        break;

                    case 8:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_5_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 9:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_5_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 10:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_6_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 11:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_6_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 12:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_7_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 13:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_7_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 14:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_8_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 15:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_8_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 16:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_9_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 17:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_9_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 18:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_10_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 19:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_10_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 20:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_11_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 21:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_11_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 22:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_12_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 23:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_12_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 24:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_13_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 25:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_13_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;

                    case 26:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_14_set);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));

                        break;

                    case 27:

                        ImageEditor.shapeImgView.setImageResource(R.drawable.shape_14_set);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;
                }
            }
        });
    }

    /**
     * Item count follows the array length, while the switch only covers positions 0 to 27; if the
     * array holds more than 28 ids, the extra items still show thumbnails, but a tap on them only
     * makes shapeImgView visible.
     */
    @Override
    public int getItemCount() {
        return shapeImg.length;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter that made it; its
     * views are looked up once when created and then reused across binds.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootview;
        public ImageView image;

        public MyHolder(View itemView) {
            super(itemView);

            // rootview is the tap target and image the Glide target; both ids must exist in
            // frame_item_list, or these fields come back null and binding throws.
            rootview = itemView.findViewById(R.id.rootview);
            image = itemView.findViewById(R.id.image);
        }
    }
}
