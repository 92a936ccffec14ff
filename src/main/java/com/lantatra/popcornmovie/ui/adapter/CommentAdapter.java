/*
 * Renders movie comments into item_comment_layout rows through BaseQuickAdapter's convert
 * callback: avatar, nickname, like count, body, relative publish time and star rating. The like
 * icon reflects commit_status. Clicks on the icon and on the count are registered as child clicks,
 * so the screen's child-click listener handles liking. The movie and list count set here are held
 * for callers and are not read during binding.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieCommentEntity;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.widget.StarView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<MovieCommentEntity, BaseViewHolder> {
    protected MovieInfoEntity mArticle;
    protected String mListCount;
    private MovieCommentEntity mUserComment;
    private View mContent;

    public String getListCount() {
        return mListCount;
    }

    public void setListCount(String listCount) {
        mListCount = listCount;
    }

    public void setArticle(MovieInfoEntity article) {
        mArticle = article;
    }

    public CommentAdapter(Context context, @Nullable List<MovieCommentEntity> data) {
        super(R.layout.item_comment_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MovieCommentEntity item) {

        // An empty or null icon URL skips the avatar load.
        if (!TextUtils.isEmpty(item.getIcon_url())) {
            GlideUtils.loadSquareMovie(mContext,item.getIcon_url(),helper.getView(R.id.iv_avatars));
        }
        // A commit_status of 1 shows the pressed like icon; any other value shows the normal one.
        if (item.getCommit_status()==1){
            helper.setImageResource(R.id.iv_comment_like, R.drawable.ic_like_button_press);
        }else {
            helper.setImageResource(R.id.iv_comment_like, R.drawable.ic_like_button);
        }

        // Registering these ids routes taps to the adapter's item-child click listener, along with
        // this row's position.
        helper.addOnClickListener(R.id.iv_comment_like);
        helper.addOnClickListener(R.id.tv_comment_like_num);
        helper.setText(R.id.tv_comment_name, item.getNick_name());
        helper.setText(R.id.tv_comment_like_num, item.getLike_count());
        helper.setText(R.id.tv_comment, item.getBody());
        // publish time is in seconds; append "000" to get milliseconds
        helper.setText(R.id.tv_comment_date, TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(item.getPublish_time()+"000")));


        StarView starView = helper.getView(R.id.average);
        String starCount = item.getUser_star();
        // Ratings arrive as text, so a value such as "3.5" becomes 3.5f for the star view, and an
        // empty rating is skipped. A non-numeric string makes parseFloat throw.
        if (!TextUtils.isEmpty(starCount)){
            Float s=Float.parseFloat(starCount);
            starView.setMark(s);
            starView.getMark();
        }
    }


}
