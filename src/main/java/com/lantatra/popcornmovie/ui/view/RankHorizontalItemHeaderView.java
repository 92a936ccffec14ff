/*
 * A header for a horizontal ranking list. It inflates its own layout, binds four text views, and
 * fills them through setData with a title, a description, a movie count and an update date.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.utils.TimeUtils;

/**
 * 横向排行榜头部
 */
public class RankHorizontalItemHeaderView extends FrameLayout{
    @BindView(R.id.tv_title)
    TextView topicTitle;
    @BindView(R.id.tv_desc)
    TextView description;
    @BindView(R.id.tv_count)
    TextView movieCount;
    @BindView(R.id.tv_read)
    TextView updateDate;


    public RankHorizontalItemHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RankHorizontalItemHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so each instance inflates and binds exactly once.
     */
    public RankHorizontalItemHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_item_rank_horizontal,this);
        // Binding must follow inflate, because the four text views exist only after the layout is
        // added to this view.
        ButterKnife.bind(this,this);
    }

    public void setData(String titleMsg, String descMsg, String movieCountMsg, long time){
        topicTitle.setText(titleMsg);
        description.setText(descMsg);
        // The 部 suffix is appended by string concatenation, so a null count shows as "null部".
        movieCount.setText(movieCountMsg + "部");
        // The time is scaled by 1000 before formatting, which treats the input as seconds:
        // 1500000000 becomes 1500000000000.
        time = time * 1000;
        String shortDate = TimeUtils.long2ShortDate(time);
        updateDate.setText(shortDate + " 更新");
    }
}
