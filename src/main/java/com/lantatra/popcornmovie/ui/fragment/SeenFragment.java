/*
 * Shows a star rating and a comment box for a title marked as seen, and keeps both values in the
 * hosting InterestActivity rather than in the fragment. initView attaches the text and star
 * listeners first, then loads the activity's stored comment and star string back into the widgets.
 * From then on, each edit is pushed to the activity's setters. A star change also updates the text
 * label under the stars.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.activity.InterestActivity;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.widget.StarView;

public class SeenFragment extends BaseFragment implements TextWatcher, StarView.OnStarChangeListener {


    @BindView(R.id.sv_star)
    StarView mSvStar;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @Override
    protected int provideContentViewId() { return R.layout.fragment_seen_interest; }

    @Override
    protected BasePresenter createPresenter() { return null; }

    @Override
    public void initView(View view) {
        // The listeners are attached before the stored values are set, so setting the comment text
        // fires onTextChanged and writes the same value back to the activity.
        mEtComment.addTextChangedListener(this);
        mSvStar.setStarChangeLister(this);

        // The cast assumes the host is always InterestActivity; any other host throws
        // ClassCastException here and in both listener callbacks.
        mEtComment.setText(((InterestActivity) getActivity()).getmComment());

        String star=((InterestActivity) getActivity()).getmStar();
        // The star is kept as a string. TextUtils.isEmpty is true for both null and "", and then
        // the StarView keeps its default. A non-numeric string would make parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(star)){
            float starNum = Float.parseFloat(star);
            mSvStar.setMark(starNum);
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() { super.initListener(); }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.et_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                mEtComment.setCursorVisible(true);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Copies the whole current text on every change, so the activity always holds the latest
     * comment; the other two TextWatcher callbacks do nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((InterestActivity) getActivity()).setmComment(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onStarChange(Float starCount) {
        ((InterestActivity) getActivity()).setmStar(String.valueOf(starCount));
        // Math.round rounds half up, so 3.5 gives 4 and 2.4 gives 2. Any value that rounds to 0,
        // or to more than 5, falls to the default and clears the label.
        int rounded = Math.round(starCount);
        String star = "";
        switch (rounded) {
            case 1:
                star = "很差";
                break;
            case 2:
                star = "较差";
                break;
            case 3:
                star = "还行";
                break;
            case 4:
                star = "推荐";
                break;
            case 5:
                star = "力荐";
                break;
            default:
                star = "";
                break;
        }
        mTvDesc.setText(star);
    }
}
