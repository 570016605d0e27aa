/*
 * Shows a grid of color swatches and turns a tap or long press on a swatch into a text sticker in
 * that color. Each bound row fills its CircleView with its model's color and installs a click
 * listener on the holder. The holder forwards both tap kinds to that listener with its current
 * adapter position. The listener stores the color in the shared static ImageEditor.textcolor and
 * then asks an ImageEditor instance to add a text sticker to the sticker view given to the
 * constructor.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.listener.ItemClickListener;
import com.example.aspiration_pc11.threedmirrorphotoeditor.model.ColorModel;
import com.example.aspiration_pc11.threedmirrorphotoeditor.view.CircleView;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ViewHolder>{
    protected Activity activity;

    ArrayList<ColorModel> colorModelArrayList;
    private StickerView mstickerView;
    private ImageEditor imageEditor;

    public ColorListAdapter(Activity activity, ArrayList<ColorModel> colorModelArrayList, StickerView stickerViewimg) {
        this.activity = activity;
        this.colorModelArrayList = colorModelArrayList;
        mstickerView = stickerViewimg;
        // This instance is replaced in every onCreateViewHolder call, and click listeners read the
        // field when a tap happens, so a tap always uses the most recently created instance.
        imageEditor = new ImageEditor();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_gridrow, parent, false);
        imageEditor = new ImageEditor();

        return new ViewHolder(row);



    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position must lie within the list; the list reference is kept as given, so changes
        // to it appear only after the adapter is notified.
        holder.imageView.setCircleColor(colorModelArrayList.get(position).getColor());
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // This position parameter shadows the bind position, so the color comes from the
                // holder's position at tap time, not the one captured when the row was bound.
                ImageEditor.textcolor = colorModelArrayList.get(position).getColor();
                // The color is written to the static field first and then passed in, so other
                // editor code reading ImageEditor.textcolor sees the same value.
                imageEditor.addTextSticker(ImageEditor.textcolor, activity, mstickerView);
            }

        });

    }

    @Override
    public int getItemCount() {
        return colorModelArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public CircleView imageView;
        private ItemClickListener clickListener;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_image_select);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener){
            this.clickListener = itemClickListener;
        }


        @Override
        public void onClick(View view) {
            // Relies on onBindViewHolder having set a listener before the row can be tapped.
            clickListener.onClick(view,getPosition(),false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view,getPosition(),true);
            // Returning true consumes the long press, so a plain click is not dispatched as well.
            return true;
        }
    }
}
