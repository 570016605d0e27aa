/*
 * Supplies ViewPager pages, each an inflated slider_home layout whose ImageView shows one drawable
 * resource from the given array through Glide. A page is added to the container when instantiated
 * and removed when destroyed, and the page view itself serves as the page's key object.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.aspiration_pc11.threedmirrorphotoeditor.R;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    int[] sliderImages;

    public ViewPagerAdapter(Context context, int[] sliderImages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sliderImages = sliderImages;

    }

    @Override
    public int getCount() {
        // Page count is the array length, so an empty array gives a pager with no pages.
        return sliderImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Because instantiateItem returns the page view as its key, identity comparison is enough
        // to match a view to its page.
        return view==object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // The page is inflated unattached, added once by addView below, and removed again in
        // destroyItem.
        View imageLayout = inflater.inflate(R.layout.slider_home, collection, false);
        ImageView image = imageLayout.findViewById(R.id.imageView);

        Glide.with(context).load(sliderImages[position]).into(image);

        collection.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Undoes the addView in instantiateItem; the key object is the page view itself, so the
        // cast holds.
        collection.removeView((View) view);
    }

}
