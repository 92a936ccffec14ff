/*
 * A header with two horizontal movie rows, one for wanted movies and one for seen movies. initView
 * inflates the layout, binds both recycler views, then creates each backing list and its adapter.
 * setDataWanna and setDataSeen replace a row's contents, and clearData empties both rows. Tapping
 * an item in either row opens MovieDetailActivity with that movie's id.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserMovieEntity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.UserMovieWannaAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCommentHeaderView extends FrameLayout {
    @BindView(R.id.rv_wanna)
    RecyclerView mRvWanna;
    @BindView(R.id.rv_seen)
    RecyclerView mRvSeen;

    /**
     * Each list is created once in initView and shared with its adapter and click handler. Updates
     * clear and refill it in place, so those references keep seeing current data.
     */
    private List<UserMovieEntity> mDataWannaList;
    private List<UserMovieEntity> mDataSeenList;
    private UserMovieWannaAdapter mAdapterWanna;
    private UserMovieWannaAdapter mAdapterSeen;
    private Context mContext;
    private HeaderViewListener mHeaderListener;

    public UserCommentHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public UserCommentHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCommentHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext is assigned before initView, because the init methods use it for adapters,
        // layout managers and intents.
        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_user_comment, this);
        // The recycler views must be bound before initWannaList and initSeenList use them.
        ButterKnife.bind(this, this);
        mDataWannaList = new ArrayList<>();
        initWannaList(mDataWannaList);
        mDataSeenList = new ArrayList<>();
        initSeenList(mDataSeenList);
    }

    /**
     * The parameter shadows the field, and "this." selects the field. The contents are replaced,
     * not appended: five items followed by a call with three leaves three.
     */
    public void setDataSeen(List<UserMovieEntity> mDataSeenList) {
        this.mDataSeenList.clear();
        this.mDataSeenList.addAll(mDataSeenList);
        mAdapterSeen.notifyDataSetChanged();
    }

    public void setDataWanna(List<UserMovieEntity> mDataWannaList) {
        this.mDataWannaList.clear();
        this.mDataWannaList.addAll(mDataWannaList);
        mAdapterWanna.notifyDataSetChanged();
    }

    /**
     * Empties both rows and refreshes each adapter so the screen matches the lists.
     */
    public void clearData(){
        this.mDataSeenList.clear();
        this.mAdapterSeen.notifyDataSetChanged();

        this.mDataWannaList.clear();
        this.mAdapterWanna.notifyDataSetChanged();
    }

    /**
     * Creates a new adapter over the given list, lays it out as a single horizontal row, and sets
     * it on mRvWanna. The click handler indexes that same list, so a position lines up with the
     * adapter's data.
     */
    public void initWannaList(final List<UserMovieEntity> mDataList) {
        mAdapterWanna = new UserMovieWannaAdapter(mContext, mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvWanna.setLayoutManager(linearLayoutManager);
        mAdapterWanna.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MovieDetailActivity.class);
                // The tapped position indexes mDataList, and the movie id travels under the
                // "detail_movie_id" extra key.
                String movie_id = mDataList.get(position).getMovie_id();
                intent.putExtra("detail_movie_id", movie_id);
                mContext.startActivity(intent);
            }
        });
        mRvWanna.setAdapter(mAdapterWanna);
    }

    /**
     * Mirrors initWannaList for mRvSeen and also uses UserMovieWannaAdapter; clicks open the same
     * detail screen.
     */
    public void initSeenList(final List<UserMovieEntity> mDataList) {
        mAdapterSeen = new UserMovieWannaAdapter(mContext, mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvSeen.setLayoutManager(linearLayoutManager);
        mAdapterSeen.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MovieDetailActivity.class);
                String movie_id = mDataList.get(position).getMovie_id();
                intent.putExtra("detail_movie_id", movie_id);
                mContext.startActivity(intent);
            }
        });
        mRvSeen.setAdapter(mAdapterSeen);
    }


    public void setmHeaderListener(HeaderViewListener mHeaderListener) {
        this.mHeaderListener = mHeaderListener;
    }

    /**
     * Callbacks for opening the hot screen and the future screen; an implementation is stored
     * through setmHeaderListener.
     */
    public interface HeaderViewListener{
        void startHotActivity();
        void startFutureActivity();
    }


}
