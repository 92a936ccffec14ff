/*
 * Backs a list of comment entities with item_user_comment but binds no text or images. Each bind
 * only registers the avatar as a click target.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserMovieCommentEntity;

import java.util.List;

public class UserMovieAdapter  extends BaseQuickAdapter<UserMovieCommentEntity, BaseViewHolder> {
    public UserMovieAdapter(Context context, @Nullable List<UserMovieCommentEntity> data) {
        super(R.layout.item_user_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMovieCommentEntity item) {

        // Taps on the avatar are delivered to the OnItemChildClickListener that the owner sets on
        // this adapter.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
