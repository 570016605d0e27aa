/*
 * Lists frame images and places the tapped one on the editor's frame view. Glide loads each
 * resource into its row as a thumbnail. A tap makes the static ImageEditor.img1 visible, decodes
 * the full frame resource and sets it on the static ImageEditor.frameImgView. The whole list is
 * then rebound. Both static views must exist before the list is bound, because binding already
 * touches frameImgView.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyHolder> {

    private Context context;
    private int[] frameImg;
    private Drawable df;
    Bitmap bitmap;

    public FrameAdapter(Context context,  int[] frameImg) {
        this.context = context;
        this.frameImg = frameImg;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Runs on every bind, so the frame view becomes visible as soon as any row is shown, even
        // before a frame is chosen.
        ImageEditor.frameImgView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(frameImg[position])
                .into(holder.image);

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // img1 is shown only once a frame has actually been tapped.
                ImageEditor.img1.setVisibility(View.VISIBLE);
                holder.image.setImageResource(frameImg[position]);
                // The decode is synchronous on the UI thread; the resulting bitmap and df
                // overwrite their fields, so both reflect only the last tap.
                bitmap = BitmapFactory.decodeResource(context.getResources(), frameImg[position]);
                df = new BitmapDrawable(context.getResources(), bitmap);
                // The frame view receives the decoded bitmap itself; the drawable built just
                // before is only kept in the field.
                ImageEditor.frameImgView.setImageBitmap(bitmap);
                // Rebinds every row, which reloads each thumbnail and sets frameImgView visible
                // again.
                FrameAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameImg.length;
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
