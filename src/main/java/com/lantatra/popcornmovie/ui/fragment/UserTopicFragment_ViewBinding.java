/*
 * Butter Knife binding for UserTopicFragment: the constructor finds the list, refresh layout and
 * content layout in the inflated view and puts them into the fragment's fields, and unbind sets
 * them to null again.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;

public class UserTopicFragment_ViewBinding<T extends UserTopicFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UserTopicFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and names the field in the message.
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_movie_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvComment = null;
        target.mRefreshLayout = null;
        target.mLLContent = null;

        this.target = null;
    }
}
