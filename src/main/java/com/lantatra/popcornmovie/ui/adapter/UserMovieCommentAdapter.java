/*
 * Renders a user's movie comments: poster, title, director and cast lines, comment body, a publish
 * time relative to now, and a star rating. Both name lines use getNameByList, which keeps at most
 * three names.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.CastEntity;
import com.lantatra.popcornmovie.model.entity.UserMovieCommentEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.widget.StarView;

import java.util.List;

public class UserMovieCommentAdapter extends BaseQuickAdapter<UserMovieCommentEntity, BaseViewHolder> {

    public UserMovieCommentAdapter(Context context, @Nullable List<UserMovieCommentEntity> data) {
        super(R.layout.item_user_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMovieCommentEntity item) {
        //加载图片
        GlideUtils.loadSquareMovie(mContext, item.getPoster(), helper.getView(R.id.iv_avatars));
        helper.setText(R.id.tv_detail_title, item.getTitle());
        // A null director or cast list shows the label alone.
        helper.setText(R.id.tv_director, UIUtils.getString(R.string.comment_director) + (item.getDirector() != null ? getNameByList(item.getDirector()) : ""));
        helper.setText(R.id.tv_cast, UIUtils.getString(R.string.comment_cast) + (item.getCast() != null ? getNameByList(item.getCast()) : ""));

        helper.setText(R.id.tv_comment, item.getBody());
        // Appending "000" to the seconds value multiplies it by 1000 as text. For example,
        // 1500000000 becomes 1500000000000 ms, which getFriendlyTimeSpanByNow turns into a span
        // relative to now.
        helper.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(item.getPublish_time() + "000")));
        StarView starView = helper.getView(R.id.sv_star_comment);
        String stars = item.getUser_star();
        // An empty star value shows no stars. Otherwise the text must parse as a float.
        if (!TextUtils.isEmpty(stars)) {
            starView.setMark(Float.parseFloat(stars));
            float mark = starView.getMark();
        } else {
            starView.setMark(0f);
        }

    }

    /**
     * Joins up to the first three names with "/". For example, three or more directors give
     * "A/B/C", and an empty list gives "".
     */
    private String getNameByList(List<CastEntity> cast) {
        String s = "";
        for (int i = 0; i < cast.size(); i++) {
            if (i <= 2) {

                if (s.length() > 0)
                    s += "/";
                s += cast.get(i).getName();
            }
        }
        return s;
    }
}
