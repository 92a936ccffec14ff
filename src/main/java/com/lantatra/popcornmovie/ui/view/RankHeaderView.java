/*
 * Inflates the rank header, binds its views with ButterKnife, and stamps today's date on both
 * entry labels. Taps on the two images are passed to a HeaderViewListener set from outside.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.utils.TimeUtils;

/**
 * 排行榜头部: 正在热映和即将上映两个入口
 */
public class RankHeaderView extends FrameLayout {
    @BindView(R.id.iv_hot)
    CustomRadiusImageView hotImageView;
    @BindView(R.id.iv_future)
    CustomRadiusImageView futureImageView;
    @BindView(R.id.tv_hot_date)
    TextView tvHotDate;
    @BindView(R.id.tv_future_date)
    TextView tvFutureDate;

    private HeaderViewListener mHeaderListener;

    public RankHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_rank, this);
        // ButterKnife fills the annotated fields and wires onClick only after inflate has added
        // the views, so the fields are null before this line.
        ButterKnife.bind(this, this);
        // Both labels get the same date string, taken from the current time when the view is
        // built.
        String today = TimeUtils.long2ShortDate(System.currentTimeMillis());
        tvHotDate.setText(today);
        tvFutureDate.setText(today);
    }

    @OnClick({R.id.iv_hot, R.id.iv_future})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hot:
                // setmHeaderListener must have been called before the first tap; otherwise
                // mHeaderListener is null and this call throws.
                mHeaderListener.startHotActivity();
                break;
            case R.id.iv_future:
                mHeaderListener.startFutureActivity();
                break;
        }
    }

    public void setmHeaderListener(HeaderViewListener headerListener) {
        mHeaderListener = headerListener;
    }

    public interface HeaderViewListener {
        void startHotActivity();

        void startFutureActivity();
    }
}
