/*
 * Lists sticker images and adds the tapped one to the editor's sticker view. Glide loads each
 * resource into its row as a thumbnail. A tap decodes the full resource, wraps it in a
 * BitmapDrawable and adds it as a DrawableSticker centered on the static
 * ImageEditor.stickerViewImg, which must exist before any tap. The whole list is then rebound.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.MyHolder> {

    Context context;
    int[] stickerImages;
    Drawable df;
    Bitmap bitmap;

    public EmojiAdapter(Context context, int[] stickerImages) {
        this.context = context;
        this.stickerImages = stickerImages;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_menu, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // Glide loads the thumbnail asynchronously, so the row may appear briefly before its image
        // does.
        Glide.with(context)
                .load(stickerImages[position])
                .into(holder.image);

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                holder.image.setImageResource(stickerImages[position]);
                // The bitmap and df fields are overwritten on every tap, so they hold only the
                // last chosen sticker.
                bitmap = BitmapFactory.decodeResource(context.getResources(), stickerImages[position]);
                df = new BitmapDrawable(context.getResources(), bitmap);
                // Each tap creates a new sticker, so tapping the same item twice adds two separate
                // stickers to the view.
                ImageEditor.stickerViewImg.addSticker(new DrawableSticker(df), StickerView.CENTER);
                // Rebinds every row, so each thumbnail is loaded again through Glide.
                EmojiAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerImages.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout rootview;

        public MyHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            image = itemView.findViewById(R.id.image);
        }
    }
}
