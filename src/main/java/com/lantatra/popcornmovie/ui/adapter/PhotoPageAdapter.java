/*
 * Pages through a list of photos in a ViewPager, inflating one page_photo view per position and
 * loading its image URL with Glide. Each page's view is also the key object the pager tracks. That
 * is why isViewFromObject compares by identity and destroyItem removes that same view from the
 * container.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.PhotoEntity;

import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {
    private Context mContext;
    private List<PhotoEntity> mList;

    public PhotoPageAdapter(Context context, List<PhotoEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Only swaps the list reference; the pager picks up the new count after notifyDataSetChanged
     * is called.
     */
    public void setList(List<PhotoEntity> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_photo, null, false);
        ImageView iv_photo = view.findViewById(R.id.iv_stills_photo);
        Log.d("XXW","----"+mList.get(position).getImage_url());
        // An empty or null URL leaves the ImageView without an image.
        if (!TextUtils.isEmpty(mList.get(position).getImage_url())) {
            Glide.with(mContext).load(mList.get(position).getImage_url()).into(iv_photo);
        }
        container.addView(view);
        return view;
    }

}
