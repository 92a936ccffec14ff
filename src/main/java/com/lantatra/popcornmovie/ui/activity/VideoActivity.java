/*
 * Shows a movie's trailers in an embedded JZVD player, with a horizontal strip of trailers as the
 * list header and a vertical list of further videos below it. initView picks the data source. For
 * VIDEO_TYPE_COMMON the title and both lists come from intent extras. Otherwise the presenter is
 * asked for the movie's videos, and onGetMovieVideoSuccess fills the same lists afterwards.
 * initVideo builds both lists and loads the trailer at mPlayPosition into the player, and clicking
 * a header trailer swaps the player source and moves the highlight through setPlayBorder. Trailers
 * whose URL is not mp4, and the lower-list videos, open in VideoWebActivity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.api.RvItemOnClick;
import com.lantatra.popcornmovie.model.entity.MovieVideoEntity;
import com.lantatra.popcornmovie.model.entity.MovieXseenEntity;
import com.lantatra.popcornmovie.model.entity.TrailerEntity;
import com.lantatra.popcornmovie.model.entity.VideoEntity;
import com.lantatra.popcornmovie.ui.adapter.VideoAdapter;
import com.lantatra.popcornmovie.ui.adapter.VideoHeaderAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.FindMovieVideoPresent;
import com.lantatra.popcornmovie.utils.RecycleViewUtils;
import com.lantatra.popcornmovie.view.IMovieVideo;
import com.lantatra.popcornmovie.widget.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity<FindMovieVideoPresent> implements RvItemOnClick , IMovieVideo{

    /**
     * Intent extra key holding VIDEO_TYPE_COMMON or VIDEO_TYPE_GET; when it is absent, initView
     * falls back to VIDEO_TYPE_COMMON.
     */
    public static final String VIDEO_TYPE_TAG = "video_type";

    public static final String VIDEO_TITLE_TAG = "video_title";
    public static final String VIDEO_TRAILERSES_TAG = "video_trailerses";
    public static final String VIDEO_LIST_TAG = "video_list";

    public static final String MOVIE_ID_TAG = "movie_id";

    /**
     * With VIDEO_TYPE_COMMON the caller passes the title and lists itself; with VIDEO_TYPE_GET it
     * passes only MOVIE_ID_TAG and the data is fetched through the presenter.
     */
    public static final int VIDEO_TYPE_COMMON = 0;
    public static final int VIDEO_TYPE_GET = 1;
    @BindView(R.id.jp_video)
    MyJzvdStd mJpVideo;
    @BindView(R.id.rv_tv)
    RecyclerView mRvTv;
    /**
     * Not bound by Butter Knife because it lives inside the list header; initHeadView finds it
     * after inflating that header.
     */
    RecyclerView mRvTvHead;
    private VideoAdapter mTvAdapter;
    private LinearLayoutManager mManager;
    private LinearLayoutManager mHeadManager;
    private VideoHeaderAdapter mTvHeadAdapter;
    private View mHeadView;
    /**
     * Index into mTrailerses of the trailer loaded in the player and highlighted in the header;
     * setPlayBorder and the start-click handler both read it.
     */
    private int mPlayPosition;
    private List<TrailerEntity> mTrailerses = new ArrayList<>();
    private List<VideoEntity> mVideo = new ArrayList<>();
    private String mTitle;
    private int mType;
    private String mMovieId;


    @Override
    public void initView() {
        mType = VIDEO_TYPE_COMMON;
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(VIDEO_TYPE_TAG, VIDEO_TYPE_COMMON);
            if (mType == VIDEO_TYPE_COMMON) {
                mTitle = getIntent().getStringExtra(VIDEO_TITLE_TAG);
                mTrailerses = getIntent().getParcelableArrayListExtra(VIDEO_TRAILERSES_TAG);
                mVideo = getIntent().getParcelableArrayListExtra(VIDEO_LIST_TAG);
            } else {
                mMovieId = getIntent().getStringExtra(MOVIE_ID_TAG);
                // Results come back through onGetMovieVideoSuccess, which adds to mTrailerses and
                // mVideo in place and then refreshes both adapters.
                mPresenter.getMovieVideo(mMovieId);
            }
        }
        initVideo();
        setIsOnlyTrackingLeftEdge(true);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected FindMovieVideoPresent createPresenter() {
        return new FindMovieVideoPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video;
    }

    /**
     * Marks the first trailer as playing so the header highlights the same trailer that initVideo
     * loads into the player. It then inflates the header into mRvTv and fills its horizontal list.
     * It has to run before mTvAdapter.setHeadView, which needs mHeadView to exist.
     */
    public void initHeadView() {
        if (mTrailerses.size() > 0) {
            mTrailerses.get(0).setPlay(true);
        }
        mHeadView = RecycleViewUtils.addHeadView(R.layout.header_video_list,
                this, mRvTv);
        mRvTvHead = mHeadView.findViewById(R.id.rv_tv_head);

        mHeadManager = new LinearLayoutManager(this);
        mHeadManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTvHead.setLayoutManager(mHeadManager);

        mTvHeadAdapter = new VideoHeaderAdapter(this, mTrailerses);
        mTvHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops whatever is playing before the player is pointed at the clicked trailer.
                Jzvd.releaseAllVideos();
                mJpVideo.setUp(mTrailerses.get(position).getTrailer_url(),
                        mTrailerses.get(position).getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
                Glide.with(VideoActivity.this)
                        .load(mTrailerses.get(position).getTrailer_image())
                        .into(mJpVideo.thumbImageView);

                setPlayBorder(position);
            }
        });
        mRvTvHead.setAdapter(mTvHeadAdapter);

    }


    /**
     * Creates the vertical video list, attaches the trailer header and wires the player's back and
     * start callbacks. When any trailers exist it preloads trailer 0 with its thumbnail; with
     * none, the player stays unset until onGetMovieVideoSuccess supplies data.
     */
    private void initVideo() {
        mTvAdapter = new VideoAdapter(this, mVideo);

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTv.setLayoutManager(mManager);
        initHeadView();
        mTvAdapter.setHeadView(mHeadView);
        mRvTv.setAdapter(mTvAdapter);
        mTvAdapter.setRvOnClick(this);


        mJpVideo.setOnBackClickListener(new MyJzvdStd.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onStartClick() {
                // The player is only set up here. A trailer URL whose extension is not exactly
                // "mp4" (for example "m3u8" or "MP4") is opened as a page in VideoWebActivity.
                // With no trailers there is nothing to open.
                if (mTrailerses.size() == 0) {
                    return;
                }
                String trailerUrl = mTrailerses.get(mPlayPosition)
                        .getTrailer_url();
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(trailerUrl);
                if (!extensionFromUrl.equals("mp4")) {
                    Intent videoWebIntent = new Intent(VideoActivity.this,
                            VideoWebActivity.class);
                    videoWebIntent.putExtra(VideoWebActivity.TITLE,
                            mTrailerses.get(mPlayPosition).getTitle());
                    videoWebIntent.putExtra(VideoWebActivity.VIDEO_URL,
                            trailerUrl);
                    startActivity(videoWebIntent);
                }

            }
        });

        if (mTrailerses.size() > 0) {
            mPlayPosition = 0;
            mJpVideo.setUp(mTrailerses.get(mPlayPosition).getTrailer_url(),
                    mTrailerses.get(mPlayPosition).getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
            Glide.with(this)
                    .load(mTrailerses.get(mPlayPosition).getTrailer_image())
                    .into(mJpVideo.thumbImageView);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press (Jzvd.backPress returns true), the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player here stops playback once the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onItemClick(int position, String tag) {
        if (mVideo.size() > 0) {
            if (tag.equals("video_head")) {
                mJpVideo.setUp(mTrailerses.get(position).getTrailer_url(),
                        mTrailerses.get(position).getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
                Glide.with(this).load(mTrailerses.get(position).getTrailer_image())
                        .into(mJpVideo.thumbImageView);
            } else {
                VideoEntity video = mVideo.get(position);
                Intent videoWebIntent = new Intent(VideoActivity.this,
                        VideoWebActivity.class);
                videoWebIntent.putExtra(VideoWebActivity.TITLE,
                        mTitle);
                videoWebIntent.putExtra(VideoWebActivity.VIDEO_URL,
                        video.getVideo_url());
                startActivity(videoWebIntent);
            }
        }
    }

    /**
     * The old highlight is cleared before the new one is set, so clicking the current trailer
     * leaves it highlighted. For example, with mPlayPosition 0 and a click on 2, trailer 0 becomes
     * false, trailer 2 becomes true, and mPlayPosition becomes 2.
     */
    private void setPlayBorder(int position) {
        mTrailerses.get(mPlayPosition).setPlay(false);
        mTrailerses.get(position).setPlay(true);
        mTvHeadAdapter.notifyDataSetChanged();
        mPlayPosition = position;
    }

    @Override
    public void onGetMovieVideoSuccess(MovieVideoEntity movieVideo) {
        for (MovieXseenEntity xseen : movieVideo.getMovie_xseen()) {
            TrailerEntity trailerEntity = new TrailerEntity(
                    xseen.getId(),
                    xseen.getMovie_id(),
                    xseen.getTitle(),
                    xseen.getXseen_image(),
                    xseen.getXseen_url());
            mTrailerses.add(trailerEntity);
        }
        mTrailerses.addAll(movieVideo.getMovie_trailer());
        mVideo.addAll(movieVideo.getMovie_video());
        if (mTrailerses.size() > 0) {
            mTrailerses.get(0).setPlay(true);
            mPlayPosition = 0;
            mJpVideo.setUp(mTrailerses.get(mPlayPosition).getTrailer_url(),
                    mTrailerses.get(mPlayPosition).getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
            Glide.with(this).load(mTrailerses.get(mPlayPosition)
                    .getTrailer_image())
                    .into(mJpVideo.thumbImageView);
        }

        // Both adapters are refreshed because both the header strip and the lower list have gained
        // items.
        mTvAdapter.notifyDataSetChanged();
        mTvHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }
}
