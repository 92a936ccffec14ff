/*
 * Shows ranking topics in item_find_rank rows via BaseQuickAdapter. Each row gets the topic name,
 * tag name and read count as text, plus a blurred banner image loaded through GlideUtils into
 * iv_topic. The context is kept in mContext for that image loading.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindRankEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;

import java.util.List;

public class FindRankAdapter extends BaseQuickAdapter<FindRankEntity, BaseViewHolder> {

    public FindRankAdapter(Context context, @Nullable List<FindRankEntity> data) {
        super(R.layout.item_find_rank, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindRankEntity item) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_tag, item.getTag_name())
                .setText(R.id.tv_read, item.getRead_count());

        GlideUtils.loadBlurImage(mContext, item.getBanner_image(), holder.getView(R.id.iv_topic));

    }
}
