/*
 * Wires SearchActivity's bound fields and its onViewClicked method to the inflated layout. The
 * constructor finds the search box, both tag lists and the history section by id, casts them and
 * stores them in the activity. It then attaches debouncing click listeners for back, search and
 * clear, and all three forward to onViewClicked, which branches on the view id. unbind nulls the
 * four fields, removes the three listeners and drops the stored views.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.WatchEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T>
{
    /**
     * Held only so unbind can remove the listeners the constructor set.
     */
    private View ivBackView;
    private View tvSearchView;
    private View tvClearView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source)
    {
        super(target, source);

        // A missing view or a wrong type fails here with the given field description, before the
        // activity can use the field.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", WatchEditText.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", PowerfulRecyclerView.class);
        target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", PowerfulRecyclerView.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Back, search and clear all share onViewClicked, which switches on the view's id.
                target.onViewClicked(p0);
            }
        });
        tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        tvClearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClearView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // The activity is kept in a local so its fields can be cleared after the base class's
        // unbind.
        T target = this.target;
        super.unbind();

        target.editText = null;
        target.mRvHistory = null;
        target.mRvHot = null;
        target.mLlHistory = null;

        // Removing the listeners first stops these views from calling onViewClicked after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
