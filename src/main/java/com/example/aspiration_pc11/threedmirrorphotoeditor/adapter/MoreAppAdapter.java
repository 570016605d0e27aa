/*
 * Shows a list of MoreAppName entries. Each row shows its name in a bundled bold font and an icon
 * that Glide fetches from a fixed base URL with the entry's icon name appended. Tapping a row
 * fires an ACTION_VIEW intent for the store details page of that entry's app id.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.model.MoreAppName;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyHolder> {

    ArrayList<MoreAppName> namelist;
    Typeface typeface;
    private Context context;

    public MoreAppAdapter(Context context, ArrayList<MoreAppName> namelist) {
        this.context = context;
        this.namelist = namelist;
        // The font is read from assets once per adapter and reused for every row instead of on
        // each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "Exo2-Bold.otf");
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_row, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // final so the click listener created below keeps this row's entry as it was at bind time.
        final MoreAppName items = namelist.get(position);
        holder.name.setText(items.getName());
        holder.name.setTypeface(typeface);

        // The icon field is appended as is with no encoding. A null icon gives the text "null" at
        // the end of the path.
        String img = "http://appcatalog.example/icons/" + items.getIcon();

        Glide.with(context).load(img).into(holder.imgLogo);

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appId = items.getAppID();

                // The app id is concatenated without escaping, so a null id produces the literal
                // "null" in the query. The system picks whichever activity handles the URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));

            }
        });


    }

    @Override
    public int getItemCount() {
        // Row count follows the list as it is when the RecyclerView asks, so later changes to the
        // list need a notify call.
        return namelist.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootview;
        public ImageView imgLogo;
        public TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            imgLogo = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
