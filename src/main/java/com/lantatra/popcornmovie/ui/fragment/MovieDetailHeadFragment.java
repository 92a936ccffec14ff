/*
 * Fills the head section of a movie detail screen from a MovieInfoEntity and a RankEntity passed
 * in the fragment arguments. It shows the ratings, the recommendation and HTML summary text, a
 * horizontal cast list, a horizontal stills list with a trailer header and a photo-count footer,
 * and the user's own mark or comment card. initView reads the arguments once and drives all setup.
 * After that, the shared mArticle is changed in place by the presenter's mark callbacks and by
 * MovieSelfCommentEntity events, and each change is followed by initComment to redraw and a
 * MovieSelfCommentEvent post. Clicks on the marking and comment views go to the presenter or
 * InterestActivity when UserInfoUtils.loginState is true, and to LoginActivity otherwise.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.api.RvItemOnClick;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.MovieSelfCommentEntity;
import com.lantatra.popcornmovie.model.entity.MovieXseenEntity;
import com.lantatra.popcornmovie.model.entity.PhotoEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.StaffEntity;
import com.lantatra.popcornmovie.model.entity.TrailerEntity;
import com.lantatra.popcornmovie.model.event.MovieSelfCommentEvent;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.activity.InterestActivity;
import com.lantatra.popcornmovie.ui.activity.LoginActivity;
import com.lantatra.popcornmovie.ui.activity.PhotoActivity;
import com.lantatra.popcornmovie.ui.activity.VideoActivity;
import com.lantatra.popcornmovie.ui.adapter.CastAdapter;
import com.lantatra.popcornmovie.ui.adapter.PhotoAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.InterestPresenter;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.RecycleViewUtils;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.InterestView;
import com.lantatra.popcornmovie.widget.ExpandableTextView;
import com.lantatra.popcornmovie.widget.StarView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance is both the RvItemOnClick listener given to its cast and photo adapters and the
 * InterestView handed to its presenter, so item taps, mark results and errors all arrive here.
 */
public class MovieDetailHeadFragment extends BaseFragment<InterestPresenter> implements RvItemOnClick,InterestView{

    /*==============View===============*/
    @BindView(R.id.et_recommend)
    ExpandableTextView mEtrecommend;
    @BindView(R.id.et_summary)
    ExpandableTextView mEtSummary;
    @BindView(R.id.rv_casts)
    RecyclerView mRvCasts;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhoto;
    @BindView(R.id.tv_average_grade)
    TextView mTvAverageGrade;
    @BindView(R.id.tv_imdb_grade)
    TextView mTvImdbGrade;
    @BindView(R.id.tv_douban_grade)
    TextView mTvDoubanGrade;
    @BindView(R.id.sv_grade)
    StarView mSvGrade;
    @BindView(R.id.cv_mark)
    CardView mCvMark;
    @BindView(R.id.ll_wanna)
    LinearLayout mLlWanna;
    @BindView(R.id.btn_wanna)
    Button mBtnWanna;
    @BindView(R.id.btn_seen)
    Button mBtnSeen;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.sv_star_comment)
    StarView mSvStar;
    /*=============Data================*/
    private MovieInfoEntity mArticle;
    /**
     * mCasts holds the full staff list, while mCastsHasPhoto keeps only the entries with a
     * non-empty avatar and is the list the cast adapter shows.
     */
    private List<StaffEntity> mCasts;
    /**
     * Created with the fragment and only appended to in initCastInfo; the cast adapter is given
     * this same list object.
     */
    private List<StaffEntity> mCastsHasPhoto = new ArrayList<>();
    private RankEntity mRankEntity;
    /**
     * Both entities travel as Parcelables under keys that initView reads back; the same key
     * strings are reused as Intent extra names when PhotoActivity is opened.
     */
    public static MovieDetailHeadFragment getInstance(MovieInfoEntity entity,RankEntity rankEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail_movie_info_entity", entity);
        bundle.putParcelable("detail_rank_entity",rankEntity);
        MovieDetailHeadFragment fragment = new MovieDetailHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_movie_detail_head;
    }

    /**
     * Nothing is fetched here; the screen is built entirely from the arguments in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The rank entity is read only when a movie entity is present, and every step below uses
        // mArticle directly, so the movie entity argument is a precondition of this fragment.
        if(getArguments().getParcelable("detail_movie_info_entity")!=null) {
            mArticle = getArguments().getParcelable("detail_movie_info_entity");
            mRankEntity = getArguments().getParcelable("detail_rank_entity");
        }
        // mArticle must be set before these calls because initCastPhoto and initComment read it
        // directly rather than taking it as a parameter.
        initMovieInfo(mArticle);
        initCastInfo(mArticle.getMovie_staff());
        initCastPhoto(mArticle.getMovie_photo());
        // Hidden first so that only initComment's status 2 branch shows the card; for a negative
        // status initComment changes nothing and the card stays hidden.
        mCvMark.setVisibility(View.GONE);
        initComment();
        // Subscribes this fragment so commentEventBus receives MovieSelfCommentEntity posts;
        // onDestroy removes the subscription.
        registerEventBus(this);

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
    protected InterestPresenter createPresenter() {
        // Passes this fragment as the InterestView, whose callbacks wannaSucc, wannaCancelSucc,
        // onError and commentSucc are implemented below.
        return new InterestPresenter(this);

    }

    /**
     * Status 2 shows the seen card, status 1 shows the gray marked button, and status 0 or any
     * status above 2 shows the orange unmarked button. A status below 0 changes nothing, so the
     * views keep whatever an earlier call set.
     */
    private void initComment() {
        if(mArticle.getUserstatus()>=0){
            if(mArticle.getUserstatus()==2){
                //已看
               mCvMark.setVisibility(View.VISIBLE);
               mTvName.setText("\u6211\u770b\u8fc7");
                // Status 2 needs getMovieval to be non-null; an empty star string skips setMark
                // and leaves the star view at its previous value.
                String user_star_str = mArticle.getMovieval().getUser_star();
                if(!TextUtils.isEmpty(user_star_str)){
                    float user_star = Float.parseFloat(user_star_str);
                    mSvStar.setMark(user_star);
                    float mark = mSvStar.getMark();
                }
                String publish_time;
                if(!TextUtils.isEmpty(mArticle.getMovieval().getPublish_time())){
                    publish_time  = mArticle.getMovieval().getPublish_time();
                }else {
                    publish_time  = "";
                }
               // Publish time is stored in seconds, so appending "000" turns it into milliseconds
               // for TimeUtils, e.g. "1500000000" becomes 1500000000000; an empty time becomes
               // "000", which parses to 0.
               mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(publish_time+"000")));
                String body = mArticle.getMovieval().getBody();
                if(!TextUtils.isEmpty(body)){
                    mTvReason.setVisibility(View.VISIBLE);
                    mTvReason.setText(body);
                }else {
                    mTvReason.setVisibility(View.GONE);
                }

                // The avatar is loaded only for a logged-in user; otherwise the image view keeps
                // whatever it showed before.
                if(UserInfoUtils.loginState){
                    GlideUtils.loadUserImage(getActivity(),UserInfoUtils.userInfo.getIcon_url(),mIvAvatar);

                }
                // With a seen mark the wanna row is hidden, but the button is still reset to the
                // orange style that the status 0 branch uses.
                mLlWanna.setVisibility(View.GONE);
                mBtnWanna.setText("\u60f3\u770b");
                mBtnWanna.setTextColor(ResourcesUtils.getColor(R.color.colorOrange,getActivity()));
                mBtnWanna.setBackground(ResourcesUtils.getContextDrawable(R.drawable.bg_btn_orange_select,getActivity()));
            }else if(mArticle.getUserstatus()==1){
                //想看
                mCvMark.setVisibility(View.GONE);
                mLlWanna.setVisibility(View.VISIBLE);
                mBtnWanna.setText("\u5df2\u60f3\u770b");
                mBtnWanna.setTextColor(ResourcesUtils.getColor(R.color.colorGray,getActivity()));
                mBtnWanna.setBackground(ResourcesUtils.getContextDrawable(R.drawable.bg_btn_gray,getActivity()));
            }else{
                // Status 0 (e.g. after a cancel) and any status above 2 fall here and show the
                // orange unmarked style.
                mCvMark.setVisibility(View.GONE);
                mLlWanna.setVisibility(View.VISIBLE);
                mBtnWanna.setText("\u60f3\u770b");
                mBtnWanna.setTextColor(ResourcesUtils.getColor(R.color.colorOrange,getActivity()));
                mBtnWanna.setBackground(ResourcesUtils.getContextDrawable(R.drawable.bg_btn_orange_select,getActivity()));
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rating strings are shown exactly as given. Html.fromHtml(String) is deprecated from API 24,
     * so the flag overload is used there; both turn the summary markup into a Spanned for the
     * expandable view.
     */
    public void initMovieInfo(MovieInfoEntity entity){
        mTvAverageGrade.setText(entity.getAverage_rating());
        mTvImdbGrade.setText(entity.getImdb_rating());
        mTvDoubanGrade.setText(entity.getDouban_rating());
        String content =entity.getSummary();
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned =Html.fromHtml(content);
        }
        mEtrecommend.setText(entity.getWord());
        mEtSummary.setText(spanned);
        mSvGrade.setMark(entity.getRecommend_star());
        float mark = mSvGrade.getMark();
    }
    /**
     * Keeps only cast entries with a non-empty avatar, in their original order; e.g. staff [A with
     * avatar, B without, C with] are shown as [A, C].
     */
    public void initCastInfo(List<StaffEntity> casts){
        mCasts = casts;
        for (StaffEntity info :mCasts){
            if (!TextUtils.isEmpty(info.getAvatars())) {
                mCastsHasPhoto.add(info);
            }
        }
        CastAdapter adapter = new CastAdapter(getActivity(), mCastsHasPhoto);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCasts.setLayoutManager(manager);
        adapter.setRvOnClick(this);
        mRvCasts.setAdapter(adapter);
    }
    /**
     * The header list holds only the first xseen entry, converted to a TrailerEntity, followed by
     * every movie trailer; e.g. 3 xseen entries and 2 trailers give 3 header items. The header
     * view is added only when that list is non-empty, while the footer is always added with the
     * count of mArticle.getMovie_photo(), the same list initView passes in as photoentities.
     */
    public void initCastPhoto(List<PhotoEntity> photoentities){
        List<MovieXseenEntity> movie_xseen = mArticle.getMovie_xseen();
        List<TrailerEntity> trailerses = new ArrayList<>();
        if(movie_xseen.size()>0){
            trailerses.add(new TrailerEntity(movie_xseen.get(0).getId(),movie_xseen.get(0).getMovie_id(),
                    movie_xseen.get(0).getTitle(),movie_xseen.get(0).getXseen_image(),movie_xseen.get(0).getXseen_url()));
        }
        if(mArticle.getMovie_trailer().size()>0){
            trailerses.addAll(mArticle.getMovie_trailer());
        }
        PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), photoentities);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPhoto.setLayoutManager(manager);
        if(trailerses.size()!=0){
        photoAdapter.setHeadData(trailerses);
          photoAdapter.setHeadView(RecycleViewUtils.addHeadView(R.layout.moview_detail_stills_head,getActivity(),mRvPhoto));
        }
        photoAdapter.setFooterData(mArticle.getMovie_photo().size());
        photoAdapter.setFooterView(RecycleViewUtils.addHeadView(R.layout.moview_detail_stills_footer,getActivity(),mRvPhoto));

        photoAdapter.setRvOnClick(this);
        mRvPhoto.setAdapter(photoAdapter);
    }
    /**
     * Passes the whole mArticle to InterestActivity under InterestActivity.TAG.
     */
    public void intentInterest(){
        Intent intent = new Intent(getActivity(), InterestActivity.class);
        intent.putExtra(InterestActivity.TAG, mArticle);
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerEventBus call in initView.
        unregisterEventBus(this);
    }
    /**
     * Wraps mArticle as a Parcelable under the caller's key.
     */
    public Bundle bundleArticle(String key){
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, mArticle);
        return bundle;
    }
    /*-------------------RvItemOnClick------------------*/
    @Override
    public void onItemClick(int postion, String tag) {
        if(tag.equals("Content")){
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            intent.putExtra("detail_movie_info_entity",mArticle);
            intent.putExtra("detail_rank_entity",mRankEntity);
            intent.putExtra("position",postion);
            getActivity().startActivity(intent);
        }else if(tag.equals("head")){
            // Here every xseen entry is converted, not just the first as in initCastPhoto, then
            // all trailers follow and item 0 is flagged to play; e.g. 3 xseen entries and 2
            // trailers give 5 items with the first one playing.
            ArrayList<TrailerEntity> trailerses = new ArrayList<>();
            for (MovieXseenEntity entity : mArticle.getMovie_xseen()) {
                trailerses.add(new TrailerEntity(entity.getId(), entity.getMovie_id(),
                        entity.getTitle(), entity.getXseen_image(), entity.getXseen_url()));
            }
            trailerses.addAll(mArticle.getMovie_trailer());
            if (trailerses.size() > 0) {
                trailerses.get(0).setPlay(true);
            }
            ArrayList videos = new ArrayList<>();
            videos.addAll(mArticle.getMovie_video());
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("video_type", VideoActivity.VIDEO_TYPE_COMMON);
            intent.putExtra("video_title", mArticle.getTitle());
            intent.putParcelableArrayListExtra("video_trailerses", trailerses);
            intent.putParcelableArrayListExtra("video_list", videos);
            getActivity().startActivity(intent);
        }else if(tag.equals("footer")){


        }else if(tag.equals("cast")){

        }
    }

    /**
     * Each of the four views requires a login; without one, the click only opens LoginActivity.
     * The wanna button toggles on the stored status: 1 cancels the mark, while 0 and every other
     * value, including 2 and negative values, send wannaMovie. The other three views open
     * InterestActivity.
     */
    @OnClick({R.id.btn_wanna, R.id.btn_seen, R.id.iv_edit, R.id.ll_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wanna:
                if(UserInfoUtils.loginState){
                    // Device info is sent with both the mark request and the cancel request.
                    String deviceInfo = ImeiUtils.getDeviceInfo(mActivity);
                    if(mArticle.getUserstatus()==0){
                        mPresenter.wannaMovie(UserInfoUtils.userInfo.getUid(),deviceInfo,mArticle.getMovie_id());
                    }else if(mArticle.getUserstatus()==1){
                        mPresenter.wannaCancelMovie(UserInfoUtils.userInfo.getUid(),deviceInfo,mArticle.getMovie_id());
                    }else {
                        mPresenter.wannaMovie(UserInfoUtils.userInfo.getUid(),deviceInfo,mArticle.getMovie_id());

                    }
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.btn_seen:
                if(UserInfoUtils.loginState){
                    intentInterest();
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_edit:
                if(UserInfoUtils.loginState){
                    intentInterest();
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_comment:
                if(UserInfoUtils.loginState){
                    intentInterest();
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Sets status 1 locally instead of reloading the movie, so initComment redraws the gray marked
     * button; the posted event lets other subscribers know the user's mark changed.
     */
    @Override
    public void wannaSucc(CommonResponse data) {
        UIUtils.showToast("\u6807\u8bb0\u6210\u529f");
        int userstatus = mArticle.getUserstatus();
        mArticle.setUserstatus(1);
        initComment();
        EventBus.getDefault().post(new MovieSelfCommentEvent());
    }

    @Override
    public void wannaCancelSucc(CommonResponse data) {
        UIUtils.showToast("\u6807\u8bb0\u53d6\u6d88\u6210\u529f");
        int userstatus = mArticle.getUserstatus();
        mArticle.setUserstatus(0);
        initComment();
        EventBus.getDefault().post(new MovieSelfCommentEvent());
    }

    @Override
    public void onError() {
        UIUtils.showToast("\u6807\u8bb0\u5931\u8d25");
    }
    /**
     * Runs on the main thread because it updates views. Publish time is stored in seconds to match
     * the "000" that initComment appends, e.g. 1500000000123 ms becomes "1500000000". Status 2
     * then makes initComment show the seen card with the new comment and stars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEventBus(MovieSelfCommentEntity entity) {
        KLog.d(entity.toString());
        UIUtils.showToast("\u8bc4\u5206\u6210\u529f");
        mArticle.setUserstatus(2);
        mArticle.getMovieval().setBody(entity.getComment());
        mArticle.getMovieval().setPublish_time(String.valueOf(System.currentTimeMillis() / 1000));
        mArticle.getMovieval().setUser_star(entity.getUser_star());
          initComment();
        // This method subscribes only to MovieSelfCommentEntity, so posting a
        // MovieSelfCommentEvent here does not call it again.
        EventBus.getDefault().post(new MovieSelfCommentEvent());

    }

    @Override
    public void commentSucc(CommonResponse data) {

    }
}
