/*
 * Lists a movie's online sources, one row per entry, each labelled by the host of its playback
 * address. An optional head row binds no views and only reports taps as video_head, and footer
 * rows bind nothing. Content rows report their bind position with the tag video to mClick.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.VideoEntity;

import java.util.List;

/**
 * 在线播放源列表, 每行显示播放地址的站点; 可带一个头部 (预告片横向列表).
 * 头部点击回调 "video_head", 行点击回调数据下标和 "video".
 */
public class VideoAdapter extends BaseRvAdapter<VideoEntity> {

    public VideoAdapter(Context context, List<VideoEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video;
    }

    @Override
    public void bindHeadView(BaseItemViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(position, "video_head");
            }
        });
    }

    @Override
    public void bindFooterView(BaseItemViewHolder viewHolder, int position) {

    }

    @Override
    public void bindView(BaseItemViewHolder viewHolder, final int position) {
        // 站点名取播放地址的域名, 例如 v.qq.com
        viewHolder.setText(R.id.tv_video_source, Uri.parse(mList.get(position).getVideo_url()).getHost());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(position, "video");
            }
        });
    }
}
