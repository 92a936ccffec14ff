/*
 * Lists tag names in item_find_tag rows. BaseQuickAdapter calls convert for each FindTagEntity,
 * and convert sets only the tv_tag text, so each row is a single label.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindTagEntity;

import java.util.List;

public class FindTagAdapter extends BaseQuickAdapter<FindTagEntity, BaseViewHolder> {

    public FindTagAdapter(Context context, @Nullable List<FindTagEntity> data) {
        super(R.layout.item_find_tag, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindTagEntity item) {
        holder.setText(R.id.tv_tag, item.getTag_name());
    }
}
