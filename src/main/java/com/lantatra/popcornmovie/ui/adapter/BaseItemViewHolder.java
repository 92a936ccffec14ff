/*
 * Row holder that looks up child views by id on first use and caches them in a SparseArray, so
 * repeated binds of a recycled row skip findViewById.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * ViewHolder for BaseRvAdapter: caches the child views it has looked up.
 */
public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A cached null counts as a miss, so an id absent from the row is searched again on every
        // call; a wrong V fails with ClassCastException where the result is assigned.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    /**
     * 加载网络图片
     */
    public void setImgUrl(int id, String url) {
        ImageView imageView = getView(id);
        Glide.with(itemView.getContext()).load(url).into(imageView);
    }
}
