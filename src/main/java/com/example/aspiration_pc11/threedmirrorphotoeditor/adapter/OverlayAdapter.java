/*
 * Lists overlay drawables as thumbnails. Tapping one decodes the full resource and puts it on the
 * shared ImageEditor.overlayImgView. The adapter keeps the last decoded bitmap in its field and
 * then rebinds every row.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.MyHolder> {


    /**
     * Holds the bitmap of the most recently tapped overlay; it is replaced on each tap.
     */
    Bitmap bitmap;
    private Context context;
    private int[] overlayImg;


    public OverlayAdapter(Context context, int[] overlayImg) {
        this.context = context;
        this.overlayImg = overlayImg;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {


        // Runs on every bind, so the overlay view is visible as soon as any row is shown, even
        // before a row is tapped.
        ImageEditor.overlayImgView.setVisibility(View.VISIBLE);
        Glide.with(context).load(overlayImg[position]).into(holder.image);

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the tapped thumbnail directly from the resource, replacing what Glide
                // loaded into it.
                holder.image.setImageResource(overlayImg[position]);
                // decodeResource decodes the whole drawable on the calling thread, scaled for the
                // screen density, not at thumbnail size.
                bitmap = BitmapFactory.decodeResource(context.getResources(),
                        overlayImg[position]);
                ImageEditor.overlayImgView.setImageBitmap(bitmap);
                // Rebinds every row, so each thumbnail is loaded again by Glide and the overlay
                // view is set visible again.
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        // One row per overlay resource id.
        return overlayImg.length;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootview;
        public ImageView image;

        public MyHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            image = itemView.findViewById(R.id.image);

        }
    }


}
