/*
 * Binds each trailer's title and its cover image, loaded with Glide, in a horizontal list, and
 * marks the entry whose isPlay is true with a coloured frame.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.TrailerEntity;

import java.util.List;

/**
 * 预告片横向列表, 正在播放的一项加边框
 */
public class VideoHeaderAdapter extends BaseQuickAdapter<TrailerEntity, BaseViewHolder> {

    public VideoHeaderAdapter(Context context, List<TrailerEntity> data) {
        super(R.layout.item_video_head, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrailerEntity item) {
        helper.setText(R.id.tv_trailer_title, item.getTitle());
        Glide.with(mContext).load(item.getTrailer_image()).into((ImageView) helper.getView(R.id.iv_trailer));
        // 边框: 外层留有内边距, 背景色露出的一圈就是边框
        helper.getView(R.id.fl_trailer).setBackgroundColor(item.isPlay()
                ? ContextCompat.getColor(mContext, R.color.video_play_border) : Color.TRANSPARENT);
    }
}
