/*
 * Search entry screen. It shows hot tags from the presenter in one flow-layout list and up to 10
 * recent searches, read from a LitePal table, in another. Tapping a tag in either list, pressing
 * GO on the keyboard, or tapping the search button all go through searchClick. searchClick saves
 * the term and opens SearchResultActivity. In initData, queryHistory fills the history list before
 * initHistory sets the section's visibility and before the history adapter is built.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindTagEntity;
import com.lantatra.popcornmovie.model.entity.SearchHistoryEntity;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.SearchResponse;
import com.lantatra.popcornmovie.ui.adapter.FindTagAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.SearchPresenter;
import com.lantatra.popcornmovie.utils.FlowLayoutManager;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.view.ISearchView;
import com.lantatra.popcornmovie.widget.WatchEditText;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView
{
    @BindView(R.id.et_search)
    WatchEditText editText;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.rv_history)
    PowerfulRecyclerView mRvHistory;
    @BindView(R.id.rv_hot)
    PowerfulRecyclerView mRvHot;

    private FindTagAdapter mAdapterHistory;
    private FindTagAdapter mAdapterHot;

    /**
     * Rows from the most recent history query, newest first.
     */
    private List<SearchHistoryEntity> mHistory = new ArrayList<>();

    /**
     * Both lists are changed in place and then followed by notifyDataSetChanged on the matching
     * adapter.
     */
    private List<FindTagEntity> mDataListHistory = new ArrayList<>();
    private List<FindTagEntity> mDataListHot = new ArrayList<>();

    @Override
    protected SearchPresenter createPresenter()
    {
        return new SearchPresenter(this);
    }

    /**
     * INVISIBLE hides the history section but keeps its space in the layout.
     */
    private void initHistory()
    {
        if (mDataListHistory != null && !mDataListHistory.isEmpty())
        {
            //存在历史纪录
            mLlHistory.setVisibility(View.VISIBLE);
        }
        else
        {
            mLlHistory.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_search;
    }

    @Override
    public void initView()
    {
        //初始化搜索关键字
        initHotAdapter();

        setIsOnlyTrackingLeftEdge(true);

        //设置顶部状态，沉浸式进行结合
        StatusUtils.setStatusBarColor(this, ResourcesUtils
                .getColor(R.color.status_color_gray, this), true);
    }

    private void initHistoryAdapter()
    {
        //采用流式布局
        FlowLayoutManager mgr = new FlowLayoutManager();
        mRvHistory.setLayoutManager(mgr);
        mAdapterHistory = new FindTagAdapter(this, mDataListHistory);
        mRvHistory.setAdapter(mAdapterHistory);
        //取消上拉加载
        mAdapterHistory.setEnableLoadMore(false);
        mAdapterHistory.setHeaderAndEmpty(true);

        mAdapterHistory.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // position indexes straight into the list the adapter was given.
                searchClick(mDataListHistory.get(position).getTag_name());
            }
        });
    }

    private void initHotAdapter()
    {
        //采用流式布局
        FlowLayoutManager mgr = new FlowLayoutManager();
        mRvHot.setLayoutManager(mgr);
        mAdapterHot = new FindTagAdapter(this, mDataListHot);
        mRvHot.setAdapter(mAdapterHot);
        //取消上拉加载
        mAdapterHot.setEnableLoadMore(false);
        mAdapterHot.setHeaderAndEmpty(true);

        mAdapterHot.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Tapping a hot tag searches it like typed text, so it is also saved to history.
                searchClick(mDataListHot.get(position).getTag_name());
            }
        });
    }

    @Override
    public void initData()
    {
        // Hot tags come back later through onSearchByAllSucc or onSearchByAllError.
        mPresenter.getSearchByAll();
        //查询本地数据库记录
        queryHistory();
        //初始化历史记录显示
        initHistory();
        //初始化历史记录adapter
        initHistoryAdapter();
    }

    /**
     * "id desc" lists newer rows first, because insertHistory replaces a repeated term with a
     * fresh row. After searches A, B, A, the rows are B then A, and the query returns A, B.
     */
    public void queryHistory()
    {
        //倒序查询最近10条搜索记录
        mHistory = DataSupport.order("id desc").limit(10).find(SearchHistoryEntity.class);
        // Rows are appended without clearing mDataListHistory first.
        if (mHistory.size() > 0)
        {
            for (SearchHistoryEntity history : mHistory)
            {
                FindTagEntity findTagEntity = new FindTagEntity();
                findTagEntity.setTag_name(history.getTag_name());
                mDataListHistory.add(findTagEntity);
            }
        }
    }

    /**
     * The delete matches tag_name exactly, so "Star" and "star" are kept as separate entries. The
     * table is not trimmed; the 10-row limit applies only when reading.
     */
    public void insertHistory(String tag)
    {
        //先删除，解决重复问题
        DataSupport.deleteAll(SearchHistoryEntity.class, "tag_name = ?", tag);
        //保存数据
        SearchHistoryEntity history = new SearchHistoryEntity();
        history.setTag_name(tag);
        history.save();
    }

    /**
     * Clears the table, the in-memory list and the adapter, then hides the now-empty history
     * section.
     */
    public void deleteHistory()
    {
        DataSupport.deleteAll(SearchHistoryEntity.class);
        mDataListHistory.clear();
        mAdapterHistory.notifyDataSetChanged();
        //初始化历史记录显示
        initHistory();
    }

    @Override
    public void initListener()
    {
        super.initListener();
        // Returning true consumes the GO action. Any other action returns false and is left to
        // default handling.
        editText.setOnEditorActionListener((v, actionId, event) ->
        {
            //软键盘的前往按键
            if (actionId == EditorInfo.IME_ACTION_GO)
            {
                searchClick(editText.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void searchClick(String searchKey)
    {
        // Only the emptiness test trims. " star " is saved and searched with its spaces.
        if (TextUtils.isEmpty(searchKey.trim()))
        {
            return;
        }
        //将该点击事件添加进数据库
        insertHistory(searchKey);
        //进入搜索结果界面
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("search_text", searchKey);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchClick(editText.getText().toString());
                break;
            case R.id.tv_clear:
                deleteHistory();
                break;
        }
    }

    @Override
    public void onSearchByAllSucc(FindTagResponse bean)
    {
        // is_ok of 0 is treated as success, and the hot tags are appended. Any other value leaves
        // the list unchanged.
        if (bean.is_ok == 0)
        {
            mDataListHot.addAll(bean.result);
            mAdapterHot.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchByAllError()
    {

    }

    @Override
    public void onSearchResultSucc(SearchResponse bean)
    {

    }

    @Override
    public void onSearchResultError()
    {

    }
}
