/*
 * Lists font files from the assets font folder, drawing each name in its own typeface and
 * highlighting the chosen one. A tap creates the typeface again and stores it in the static
 * ImageEditor.defaultFont. It records the position and rebinds all rows so the highlight moves,
 * then asks an ImageEditor instance to add a text sticker using the current ImageEditor.textcolor.
 * selectedPosition starts at the int default of 0, so the first row is highlighted until another
 * row is tapped or setSelectedItem is called.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.activity.ImageEditor;
import com.example.aspiration_pc11.threedmirrorphotoeditor.listener.ItemClickListener;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;

public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontHolder> {

    private ImageEditor imageEditor;
    /**
     * Shared by bind and click code and overwritten by each, so it holds the typeface last
     * created, not that of any particular row.
     */
    private Typeface typeface;
    private Activity context;
    private StickerView mstickerView;
    private ItemClickListener clickListener;
    /**
     * Index of the highlighted row; onBindViewHolder compares every row against it.
     */
    int selectedPosition;
    ArrayList<String> fontName;
    ArrayList<Integer> font;

    public FontStyleAdapter(ImageEditor activity, ArrayList<String> fontName, ArrayList<Integer> font, StickerView stickerView) {
        this.context = activity;
        this.fontName = fontName;
        this.font = font;
        this.mstickerView = stickerView;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_fontstyle, parent, false);
        // Replaced on each holder creation; a tap uses whichever instance was assigned last.
        imageEditor = new ImageEditor();
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FontHolder holder, final int position) {
        String name = fontName.get(position);
        // lastIndexOf greater than 0 keeps names whose only dot is the first character:
        // "roboto.ttf" displays as "roboto", while ".ttf" stays unchanged.
        if (name != null && name.lastIndexOf(".") > 0) {
            // strip the file extension for display
            name = name.substring(0, name.lastIndexOf("."));
        }
        holder.font_item.setText(name);
        // The full name with its extension is used for the asset path, for example
        // "font/roboto.ttf", so the list must hold file names as they appear in assets.
        typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName.get(position));
        holder.font_item.setTypeface(typeface);

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // This position is the holder's position at tap time, which shadows the bind-time
                // one.
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName.get(position));
                ImageEditor.defaultFont = typeface;
                selectedPosition = position;
                // Rebinding every row returns the previously highlighted row to white and colors
                // the new one.
                notifyDataSetChanged();
                imageEditor.addTextSticker(ImageEditor.textcolor, context, mstickerView);

            }
        });

        // Both branches set a color because holders are recycled, and a reused row would otherwise
        // keep the highlight of its previous position.
        if (selectedPosition == position) {
            holder.font_item.setTextColor(context.getResources().getColor(R.color.crop_selected_color));
        } else {
            holder.font_item.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    @Override
    public int getItemCount() {
        return fontName.size();
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    /**
     * Does not notify the adapter, so the highlight changes only after the caller refreshes the
     * list.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView font_item;
        private ItemClickListener clickListener;

        public FontHolder(View view) {
            super(view);
            font_item = view.findViewById(R.id.img_grid_item);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }


        @Override
        public void onClick(View view) {
            // Relies on onBindViewHolder having set a listener before the row can be tapped.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so a plain click is not dispatched as well.
            return true;
        }
    }

}
