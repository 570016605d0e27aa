/*
 * Lists filter overlay images and applies the tapped one to the editor's filter view. Each row
 * shows the shared Constant.bitmap as its thumbnail, and Glide loads the row's filter resource
 * into a second image view. A tap decodes that resource and sets it on the static
 * ImageEditor.filterImgView, so that view must exist before any tap, and then rebinds the whole
 * list.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.MyHolder> {


    Context context;
    int[] filterImages;
    Drawable df;
    Bitmap bitmap;

    public EffectAdapter(Context context, int[] filterImages) {
        this.context = context;
        this.filterImages = filterImages;

    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mirror_item_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Every row receives the same shared bitmap, so whatever Constant.bitmap holds at bind
        // time is the base preview for all filters.
        holder.thumbimage.setImageBitmap(Constant.bitmap);

        Glide.with(context)
                .load(filterImages[position])
                .into(holder.image);

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting the resource directly updates the row at once, without waiting for
                // Glide.
                holder.image.setImageResource(filterImages[position]);
                // decodeResource reads the whole resource synchronously on the UI thread; the
                // bind-time position is safe here because the array never changes size.
                final Bitmap bm = BitmapFactory.decodeResource(context.getResources(), filterImages[position]);
                ImageEditor.filterImgView.setImageBitmap(bm);
                // Rebinds every row, so each one reloads through Glide and picks up the current
                // shared thumbnail again.
                EffectAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterImages.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView image,thumbimage;
        public RelativeLayout rootview;

        public MyHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            image = itemView.findViewById(R.id.image);
            thumbimage = itemView.findViewById(R.id.thumbnail_view);

        }
    }

}
