/*
 * Connects SeenFragment's three view fields to the views in its inflated layout, sends taps on the
 * comment box to onViewClicked, and undoes all of this in unbind. The constructor must run on the
 * UI thread once the layout exists, and unbind may run only once.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.widget.StarView;

public class SeenFragment_ViewBinding<T extends SeenFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the comment view so that unbind can still remove its click listener after the target's
     * field has been cleared.
     */
    private View etCommentView;

    @UiThread
    public SeenFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSvStar = Utils.findRequiredViewAsType(source, R.id.sv_star, "field 'mSvStar'", StarView.class);
        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
        target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
        etCommentView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call throws IllegalStateException
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSvStar = null;
        target.mEtComment = null;
        target.mTvDesc = null;

        etCommentView.setOnClickListener(null);
        etCommentView = null;

        this.target = null;
    }
}
