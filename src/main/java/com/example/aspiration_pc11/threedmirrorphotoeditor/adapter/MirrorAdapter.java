/*
 * Builds a picker of mirror layouts for the editor. Each row shows the current source image
 * (Constant.bitmap) as a thumbnail, with a layout icon drawn on top of it. Tapping a row rewrites
 * the static views on ImageEditor. It shows or hides ll_img2, img2 and img4, fills img1 to img4
 * with flipped copies of Constant.bitmap, and for some layouts couples two views so that zooming
 * or panning one moves its mirror. Those views are shared, so all state lives in ImageEditor and
 * this adapter holds none.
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
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.TouchImageView;

public class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.MyHolder> {
    Bitmap bitmap;
    private Drawable drawable;
    /**
     * Drawable resource ids for the layout icons, one per row; a row's index is also the case
     * chosen in the click switch.
     */
    private int[] mirrorImg;
    private Context context;

    public MirrorAdapter(Context context, int[] mirrorImg) {
        this.context = context;
        this.mirrorImg = mirrorImg;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params from mirror_item_list apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mirror_item_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // The thumbnail is read from Constant.bitmap when the row is bound, so rows bound before
        // the source image changes keep showing the old image until they are bound again.
        holder.thumbImg.setImageBitmap(Constant.bitmap);
        // Glide loads the icon resource into the row asynchronously, so the icon may appear after
        // the thumbnail.
        Glide.with(context).load(mirrorImg[position]).into(holder.image);


        // Click Event
        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every layout choice hides the shape view first, whichever case runs after.
                ImageEditor.shapeImgView.setVisibility(View.GONE);

                // position is the captured bind index, which matches the icon's index in
                // mirrorImg. Cases 0, 1 and 4 to 7 install no touch listeners, so any listeners
                // from an earlier tap stay attached to img1, img2 and img3.
                switch (position) {
                    // Two-view layout with ll_img2 hidden and img2 shown: img1 gets the original
                    // and img2 its horizontal flip.
                    case 0:
                        ImageEditor.ll_img2.setVisibility(View.GONE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        break;
                    // img2 is built from img1 through Glob.getBitmap, so img1 must be assigned on
                    // the line before. Otherwise img2 would be derived from the previous layout's
                    // content.
                    case 1:
                        ImageEditor.ll_img2.setVisibility(View.GONE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        break;
                    // Pairs img1 with img3 inside ll_img2, with img2 and img4 hidden; img3 is the
                    // vertical flip of img1, which is filled first.
                    case 2:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.GONE);
                        ImageEditor.img4.setVisibility(View.GONE);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img3.setImageBitmap(Glob.flipVertical(Glob.getBitmap(ImageEditor.img1)));
                        // Keep the mirrored views in sync while zooming and panning
                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                // img3 takes img1's zoom. Its x scroll is copied and its y is
                                // mirrored: if img1 reports y = 0.3, img3 is set to 1 - 0.3 = 0.7.
                                ImageEditor.img3.setZoom(ImageEditor.img1);
                                ImageEditor.img3.setScrollPosition(ImageEditor.img1.getScrollPosition().x,
                                        1 - ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        // The reverse listener means panning either view of the pair moves the
                        // other one the same mirrored way.
                        ImageEditor.img3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img3);
                                ImageEditor.img1.setScrollPosition(ImageEditor.img3.getScrollPosition().x,
                                        1 - ImageEditor.img3.getScrollPosition().y);
                            }
                        });
                        break;
                    // Same img1/img3 pairing as case 2, but with the flip on img1 instead of img3;
                    // the listeners are identical.
                    case 3:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.GONE);
                        ImageEditor.img4.setVisibility(View.GONE);
                        ImageEditor.img1.setImageBitmap(Glob.flipVertical(Constant.bitmap));
                        ImageEditor.img3.setImageBitmap(Constant.bitmap);

                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img3.setZoom(ImageEditor.img1);
                                ImageEditor.img3.setScrollPosition(ImageEditor.img1.getScrollPosition().x,
                                        1 - ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        ImageEditor.img3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img3);
                                ImageEditor.img1.setScrollPosition(ImageEditor.img3.getScrollPosition().x,
                                        1 - ImageEditor.img3.getScrollPosition().y);
                            }
                        });
                        break;
                    // Four-view layout. img1 and img3 both get the horizontal flip of the source,
                    // and img2 and img4 are both derived from img1, so img1 is filled before
                    // either of them.
                    case 4:
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img4.setVisibility(View.VISIBLE);
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        ImageEditor.img3.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img4.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));

                        break;
                    // All four views are shown. img2 is derived from img1 and img4 from img3, so
                    // each source is assigned first.
                    case 5:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img4.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Constant.bitmap);
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        ImageEditor.img3.setImageBitmap(Constant.bitmap);
                        ImageEditor.img4.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img3)));
                        break;
                    // img1 is flipped on both axes and img2 is its horizontal flip. The lower pair
                    // is the horizontal flip of the source and its flip back, each derived view
                    // following its source.
                    case 6:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img4.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipVertical(Glob.flipHorizontal(Constant.bitmap)));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        ImageEditor.img3.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img4.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img3)));
                        break;
                    // Case 6 with the rows swapped: the doubly flipped image goes to img3 and the
                    // single flip to img1.
                    case 7:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img4.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img1)));
                        ImageEditor.img3.setImageBitmap(Glob.flipVertical(Glob.flipHorizontal(Constant.bitmap)));
                        ImageEditor.img4.setImageBitmap(Glob.flipHorizontal(Glob.getBitmap(ImageEditor.img3)));
                        break;
                    // Two-view layout in which img2 receives img1's bitmap without a further flip.
                    case 8:
                        ImageEditor.ll_img2.setVisibility(View.GONE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.getBitmap(ImageEditor.img1));

                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                // The mirroring here is on the x axis: img2 copies img1's zoom and
                                // y, and x = 0.25 on img1 becomes 1 - 0.25 = 0.75 on img2.
                                ImageEditor.img2.setZoom(ImageEditor.img1);
                                ImageEditor.img2.setScrollPosition(1 - ImageEditor.img1.getScrollPosition().x,
                                        ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        ImageEditor.img2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img2);
                                ImageEditor.img1.setScrollPosition(1 - ImageEditor.img2.getScrollPosition().x, ImageEditor.img2.getScrollPosition().y);

                            }
                        });
                        break;
                    // img3 shows the same image as img1 with no vertical flip; the coupling
                    // mirrors y as in case 2.
                    case 9:
                        ImageEditor.ll_img2.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.GONE);
                        ImageEditor.img4.setVisibility(View.GONE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img3.setImageBitmap(Glob.getBitmap(ImageEditor.img1));
                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img3.setZoom(ImageEditor.img1);
                                ImageEditor.img3.setScrollPosition(ImageEditor.img1.getScrollPosition().x,
                                        1 - ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        ImageEditor.img3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img3);
                                ImageEditor.img1.setScrollPosition(ImageEditor.img3.getScrollPosition().x,
                                        1 - ImageEditor.img3.getScrollPosition().y);

                            }
                        });
                        break;
                    // img2 is the vertical flip of img1, but the coupling mirrors the x scroll as
                    // in case 8. This case also sets img1 visible, which the other cases leave
                    // untouched.
                    case 10:
                        ImageEditor.ll_img2.setVisibility(View.GONE);
                        ImageEditor.img1.setVisibility(View.VISIBLE);
                        ImageEditor.img2.setVisibility(View.VISIBLE);
                        ImageEditor.img1.setImageBitmap(Glob.flipHorizontal(Constant.bitmap));
                        ImageEditor.img2.setImageBitmap(Glob.flipVertical(Glob.getBitmap(ImageEditor.img1)));

                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img2.setZoom(ImageEditor.img1);
                                ImageEditor.img2.setScrollPosition(1 - ImageEditor.img1.getScrollPosition().x,
                                        ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        ImageEditor.img2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img2);
                                ImageEditor.img1.setScrollPosition(1 - ImageEditor.img2.getScrollPosition().x, ImageEditor.img2.getScrollPosition().y);

                            }
                        });
                        break;
                    // Reached only if mirrorImg has more than 11 entries. It changes no images or
                    // visibility and only re-couples img1 and img2 on the x axis.
                    default:
                        ImageEditor.img1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img2.setZoom(ImageEditor.img1);
                                ImageEditor.img2.setScrollPosition(1 - ImageEditor.img1.getScrollPosition().x,
                                        ImageEditor.img1.getScrollPosition().y);
                            }
                        });

                        ImageEditor.img2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                            @Override
                            public void onMove() {
                                ImageEditor.img1.setZoom(ImageEditor.img2);
                                ImageEditor.img1.setScrollPosition(1 - ImageEditor.img2.getScrollPosition().x, ImageEditor.img2.getScrollPosition().y);

                            }
                        });

                        break;
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per icon id, so the array length bounds which switch cases can be reached.
        return mirrorImg.length;
    }


    /**
     * Caches the three views from mirror_item_list so each bind skips findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootview;
        public ImageView image, thumbImg;

        public MyHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            image = itemView.findViewById(R.id.image);
            thumbImg = itemView.findViewById(R.id.thumbnail_view);
        }
    }
}
