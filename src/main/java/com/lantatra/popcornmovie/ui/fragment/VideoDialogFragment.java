/*
 * A bottom sheet dialog that lists the videos of the movie passed in its arguments. onCreateDialog
 * builds the window, binds the views, then calls initData, which reads the movie and fills the
 * list. A tap on a row comes back through onItemClick and opens the web video screen with the
 * movie title and that video's URL; the cancel text closes the dialog.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.api.RvItemOnClick;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.VideoEntity;
import com.lantatra.popcornmovie.ui.activity.VideoWebActivity;
import com.lantatra.popcornmovie.ui.adapter.VideoAdapter;

public class VideoDialogFragment extends DialogFragment implements RvItemOnClick{
    @BindView(R.id.rv_tv)
    RecyclerView     mRvTv;
    @BindView(R.id.tv_cancel)
    TextView         mTvCancel;
    private VideoAdapter          mTvAdapter;
    private LinearLayoutManager   mManager;
    private MovieInfoEntity mArticle;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the BottomDialog style; the window is set to the bottom edge at full width below.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_video);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Binding must come before initData, which uses mRvTv.
        ButterKnife.bind(this, dialog);
        initData();
        return dialog;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // The caller must put the movie under "detail_movie_info_entity"; the next lines read its
        // video list.
        if (bundle != null) {
            mArticle = bundle.getParcelable("detail_movie_info_entity");
        }
        mTvAdapter = new VideoAdapter(getContext(), mArticle.getMovie_video());
        mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTv.setLayoutManager(mManager);
        mRvTv.setAdapter(mTvAdapter);
        // The adapter reports row taps to onItemClick with the row position.
        mTvAdapter.setRvOnClick(this);
    }

    @Override
    public void onItemClick(int position, String tag) {
        // position is used as an index into the video list. This check only covers an empty list.
        if (mArticle.getMovie_video().size()>0) {
            // The position is used directly as an index into the movie's video list.
            VideoEntity entity = mArticle.getMovie_video().get(position);
            Intent intent = new Intent(getContext(), VideoWebActivity.class);
            intent.putExtra("title", mArticle.getTitle());
            intent.putExtra("videoUrl", entity.getVideo_url());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismisses the dialog; the cancel text is the only view this handler is bound to.
                dismiss();
                break;
        }
    }
}
