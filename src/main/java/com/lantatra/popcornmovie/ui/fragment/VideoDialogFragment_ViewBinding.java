/*
 * Butter Knife binding for VideoDialogFragment: the constructor finds the video list and the
 * cancel text in the dialog's view, and sends cancel clicks to onViewClicked; unbind clears the
 * fields and removes the click listener.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

public class VideoDialogFragment_ViewBinding<T extends VideoDialogFragment> implements Unbinder {
    protected T target;

    private View tvCancelView;

    @UiThread
    public VideoDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'mRvTv'", RecyclerView.class);
        View view;
        // The cancel view is looked up once and used for both the field and the click handler, so
        // the error message names both.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores a second click that comes right after the first, so
        // one fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvTv = null;
        target.mTvCancel = null;

        // Removes the listener so the view no longer holds a reference to the fragment after
        // unbind.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        // Clearing target makes a second unbind throw.
        this.target = null;
    }
}
