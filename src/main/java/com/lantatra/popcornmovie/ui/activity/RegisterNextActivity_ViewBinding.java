/*
 * Wires RegisterNextActivity's bound fields and its onClick method to the inflated layout. The
 * constructor finds each view by id, casts it and stores it in the activity, then attaches
 * debouncing click listeners for the back icon and the register button. Both listeners forward to
 * onClick, which branches on the view id. unbind nulls the four fields, removes both listeners and
 * drops the stored views.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.WatchEditText;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> extends BaseActivity_ViewBinding<T>
{
    /**
     * Held so unbind can take the listeners off again.
     */
    private View ivBackView;
    private View btnRegisterView;

    @UiThread
    public RegisterNextActivity_ViewBinding(final T target, View source)
    {
        super(target, source);

        // Each lookup fails with the given description if the id is missing or the view has
        // another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", WatchEditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", WatchEditText.class);
        target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", CheckBox.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Back icon and register button share one onClick, which branches on id.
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
        // A local copy of the activity lets its fields be cleared after the base class unbinds.
        T target = this.target;
        super.unbind();

        target.mTvTitle = null;
        target.etName = null;
        target.etPass = null;
        target.cbCondition = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // onClick.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
