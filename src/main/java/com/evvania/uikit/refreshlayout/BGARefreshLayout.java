/*
 * Wraps the library refresh layout so callers register a delegate typed to this subclass:
 * setDelegate installs an adapter that forwards each library callback to that delegate and hands
 * it this wrapper instead of the library's layout argument.
 */
package com.evvania.uikit.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新布局，由 cn.bingoogolapple:bga-refreshlayout 实现；这里把回调换成本包的类型。
 * 与原库一样，XML 里只能有一个子 View（内容）。
 */
public class BGARefreshLayout extends cn.bingoogolapple.refreshlayout.BGARefreshLayout {

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(final BGARefreshLayoutDelegate delegate) {
        // The anonymous adapter keeps the given delegate; the library's refreshLayout argument is
        // ignored and BGARefreshLayout.this is passed on, so a callback can use this class's
        // methods without a cast.
        super.setDelegate(new cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout) {
                delegate.onBGARefreshLayoutBeginRefreshing(BGARefreshLayout.this);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout) {
                // The delegate's answer is returned unchanged, so its false reaches the library as
                // before.
                return delegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
            }
        });
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * 开始刷新
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * 开始加载更多。返回 false 表示没有更多数据
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
