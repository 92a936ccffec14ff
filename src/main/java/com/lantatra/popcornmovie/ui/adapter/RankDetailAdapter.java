/*
 * Single-layout adapter over rankings whose layout comes from the caller. Each bind writes one
 * fixed string into tv_title and reads nothing from the item.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;

import java.util.List;

public class RankDetailAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {
    /**
     * The layout passed in must contain tv_title, because convert writes to it.
     */
    public RankDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RankEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        //初始化Layout 数据
        helper.setText(R.id.tv_title, "???????????");

    }
}
