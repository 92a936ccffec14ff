/*
 * Collects feedback text and an optional phone number, requires the feedback to be non-blank, and
 * passes both, with a device-info string, to the presenter's FeeBack call. The presenter reports
 * back through the ICommonView callbacks. OnSuccess shows a toast and clears both fields so the
 * same text is not sent again. OnFail only shows a toast and keeps the input so the user can
 * retry. The back view just finishes the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.FeedBackpresenter;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.view.ICommonView;

public class FeedBackActivity extends BaseActivity<FeedBackpresenter> implements ICommonView {

    @BindView(R.id.content_edit)
    EditText content_edit;

    @BindView(R.id.tel_edit)
    EditText tel_edit;


    @Override
    protected FeedBackpresenter createPresenter() {
        // The presenter gets this activity as its view, so its OnSuccess and OnFail results come
        // back here.
        return new FeedBackpresenter(this);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_back;
    }


    @OnClick({R.id.iv_back, R.id.sumbit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sumbit:
                if (checkText()) {
                    String content = content_edit.getText().toString().trim();
                    String tel;
                    // A blank phone field is sent as a single space instead of an empty string.
                    // For example, "  " trims to "" and becomes " ".
                    if (!TextUtils.isEmpty(tel_edit.getText().toString().trim())) {
                        tel = tel_edit.getText().toString().trim();
                    } else {
                        tel = " ";
                    }
                    // Trimmed content is sent, and checkText has already made sure it is not
                    // empty.
                    mPresenter.FeeBack(ImeiUtils.getDeviceInfo(this), content, tel);
                }
                break;
            default:
                break;
        }
    }

    private boolean checkText() {
        // Text is trimmed first, so whitespace-only input counts as empty. The dialog's button has
        // a null listener, so pressing it only dismisses the dialog.
        if (TextUtils.isEmpty(content_edit.getText().toString().trim())) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("内容不得为空").setPositiveButton("确定", null).show();
            return false;
        }
        return true;
    }


    @Override
    public void OnSuccess() {
        Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
        content_edit.setText("");
        tel_edit.setText("");
    }

    @Override
    public void OnFail() {
        Toast.makeText(this, "发送失败,请检查网络.", Toast.LENGTH_LONG).show();
    }
}
