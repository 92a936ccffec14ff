/*
 * Wires RegisterActivity's bound fields and its onClick method to views in the inflated layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it in the
 * activity. Three clickable views get Butter Knife debouncing listeners that all forward to
 * onClick, which tells them apart by id. unbind undoes this: it nulls the activity's view fields,
 * removes the listeners and drops its own references.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.CountDownButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T>
{
    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View msbCodeView;
    private View ivBackView;
    private View btnRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source)
    {
        super(target, source);

        View view;
        // The description string is what Butter Knife puts in its error when a required view is
        // missing from the layout.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // msb_code is looked up once, then used both as the msbCode field and as a click source.
        view = Utils.findRequiredView(source, R.id.msb_code, "field 'msbCode' and method 'onClick'");
        target.msbCode = Utils.castView(view, R.id.msb_code, "field 'msbCode'", CountDownButton.class);
        msbCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Every click goes to the same onClick, which switches on the view's id.
                target.onClick(p0);
            }
        });
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        btnRegisterView = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        btnRegisterView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // A local copy of the activity is kept so its fields can still be cleared after the base
        // binding's unbind runs.
        T target = this.target;
        super.unbind();

        target.mTvTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.msbCode = null;

        // Clears the listeners before dropping the views, so a view that outlives the binding no
        // longer calls into the activity.
        msbCodeView.setOnClickListener(null);
        msbCodeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
