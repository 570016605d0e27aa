/*
 * Shows crop-ratio labels and keeps one selected position. The selected label is drawn in
 * crop_selected_color and all others in white. A tap stores the new position, reports it through
 * the callback set by setItemClickCallback, and rebinds every row so the highlight moves.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.listener.OnClickCallback;

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.MyHolder> {

    /**
     * Calls from this adapter fill only the position and activity arguments; the list is null and
     * the string is empty.
     */
    private OnClickCallback<ArrayList<String>, Integer, String, Activity> mSingleCallback;
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    private int selectedPosition = 0;
    String[] ratioText;

    Context context;
    Activity activity;
    private Typeface typeface;

    public RatioAdapter(Activity activity, String[] ratioText) {
        this.activity = activity;
        this.ratioText = ratioText;
        typeface = Typeface.createFromAsset(activity.getAssets(), "Exo2-Bold.otf");


    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratio_list_row, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before notifyDataSetChanged so the rebind sees it. For
                // example, tapping row 2 while row 0 is selected redraws row 0 in white and row 2
                // in the selected color. setItemClickCallback must have been called before any
                // tap, because the callback is used unchecked.
                selectedPosition = position;
                mSingleCallback.onClickCallBack(null, position, "", activity);
                notifyDataSetChanged();
            }
        });


        // Both branches set the same text and font; only the text color depends on whether this
        // row is the selected one.
        if (selectedPosition == position) {
            holder.title.setText(ratioText[position]);
            holder.title.setTextColor(activity.getResources().getColor(R.color.crop_selected_color));
            holder.title.setTypeface(typeface);
        } else {
            holder.title.setText(ratioText[position]);
            holder.title.setTextColor(activity.getResources().getColor(R.color.white));
            holder.title.setTypeface(typeface);
        }
    }

    @Override
    public int getItemCount() {
        return ratioText.length;
    }

    /**
     * Takes the raw OnClickCallback type, so it is assigned to the parameterized field without any
     * type check.
     */
    public void setItemClickCallback(OnClickCallback singleCallback) {
        this.mSingleCallback = singleCallback;
    }

    /**
     * Holds the row's root, which receives the click, and its label, which is restyled on each
     * bind.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootview;
        TextView title;


        public MyHolder(View itemView) {
            super(itemView);

            rootview = itemView.findViewById(R.id.rootview);
            title = itemView.findViewById(R.id.title);

        }
    }
}
