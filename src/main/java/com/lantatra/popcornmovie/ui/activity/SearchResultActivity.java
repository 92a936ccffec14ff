/*
 * Shows search results for a query passed in the launching intent, and lets the user search again
 * from the same screen. initView reads the query into mSearchText and fills the search box.
 * initData asks SearchPresenter for results of that query. Each later search, from the keyboard's
 * go action or the search button, goes through searchClick, which records history before asking
 * again. Results come back through onSearchResultSucc, which hands topic lists and movies to the
 * SearchSubjectFragment that initFragment places, so that fragment must exist before any result
 * arrives.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.SearchHistoryEntity;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.SearchResponse;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.fragment.SearchSubjectFragment;
import com.lantatra.popcornmovie.ui.presenter.SearchPresenter;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.view.ISearchView;
import com.lantatra.popcornmovie.widget.WatchEditText;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 搜索结果 Activity
 */

public class SearchResultActivity extends BaseActivity<SearchPresenter> implements ISearchView {
    /**
     * Intent extra key for the first query; when the extra is missing, the query stays the empty
     * string.
     */
    public static final String SEARCH_TEXT_TAG = "search_text";

    private String mSearchText = "";

    @BindView(R.id.et_search)
    WatchEditText editText;

    private List<SearchHistoryEntity> mHistory = new ArrayList<>();
    private List<RankEntity> mDataList = new ArrayList<>();

    private SearchSubjectFragment mSubjectFragment;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {

        initFragment();

        setIsOnlyTrackingLeftEdge(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default keeps mSearchText non-null, so setSelection below always gets a valid
            // length, for example 0 when no query was passed.
            mSearchText = bundle.getString(SEARCH_TEXT_TAG, "");
        }

        editText.clearFocus();
        editText.setText(mSearchText);
        // Puts the cursor after the prefilled text, for example at index 5 for the query "drama".
        editText.setSelection(mSearchText.length());

        StatusUtils.setStatusBarColor(this, ResourcesUtils.getColor(R.color.status_color_gray, this), true);

    }

    @Override
    public void initData() {
        mPresenter.getSearchResult(mSearchText);
    }

    public void insertHistory(String searchKey) {

        // Any existing row with the same tag_name is removed first, so there is one history row
        // per exact key and a repeated search saves a fresh row instead of a duplicate. Matching
        // is exact: "abc" and " abc" are separate rows because the key is not trimmed.
        DataSupport.deleteAll(SearchHistoryEntity.class, "tag_name = ?", searchKey);

        SearchHistoryEntity searchTagEntity = new SearchHistoryEntity();
        searchTagEntity.setTag_name(searchKey);
        searchTagEntity.save();
    }

    public void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mSubjectFragment = SearchSubjectFragment.getInstance();
        transaction.replace(R.id.fl_search, mSubjectFragment).commit();
    }

    @Override
    public void initListener() {
        super.initListener();

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the go action starts a search and consumes the event; other actions return
            // false so the widget handles them itself.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                searchClick(editText.getText().toString());
                return true;
            } else {
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchClick(editText.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void searchClick(String searchKey) {
        // Blank input such as "   " is dropped before anything is stored or requested, but a
        // non-blank key is passed on untrimmed.
        if (TextUtils.isEmpty(searchKey.trim())) {
            return;
        }
        insertHistory(searchKey);
        mPresenter.getSearchResult(searchKey);
        KeyboardUtils.hideSoftInput(editText);
    }

    @Override
    public void onSearchResultSucc(SearchResponse response) {
        // An is_ok of 0 counts as success; any other value leaves the current list and the
        // fragment untouched.
        if (response.is_ok == 0) {
            //更新分类Fragment数据
            mDataList.clear();
            // Clearing before adding makes each response replace the previous topics instead of
            // appending to them.
            mDataList.addAll(response.result.getMovie_topic());

            mSubjectFragment.updateData(mDataList, response.result.getMovie());
        }
    }

    @Override
    public void onSearchByAllSucc(FindTagResponse response) {

    }

    @Override
    public void onSearchByAllError() {
    }

    @Override
    public void onSearchResultError() {
    }
}
