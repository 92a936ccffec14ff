/*
 * Adapter that lays out at most one head view, then mList's rows, then at most one footer.
 * getItemCount adds one slot for each view that is set, getItemViewType maps position 0 and the
 * last position to those slots, and onBindViewHolder sends each position to the matching abstract
 * bind method. mList is held, not copied, so changes to the caller's list appear on the next
 * refresh.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantatra.popcornmovie.api.RvItemOnClick;

import java.util.List;

/**
 * RecyclerView adapter with an optional head view and footer view around the rows of mList.
 * bindView gets the data index, bindHeadView / bindFooterView get the adapter position.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseItemViewHolder> {

    /**
     * View-type ids; head and footer holders wrap the supplied views instead of inflating
     * getLayoutId.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    private Context mContext;
    protected List<T> mList;
    protected RvItemOnClick mClick;
    private View mHeadView;
    private View mFooterView;

    public BaseRvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 行的布局
     */
    protected abstract int getLayoutId();

    public abstract void bindHeadView(BaseItemViewHolder viewHolder, int position);

    public abstract void bindFooterView(BaseItemViewHolder viewHolder, int position);

    public abstract void bindView(BaseItemViewHolder viewHolder, int position);

    public void setRvOnClick(RvItemOnClick click) {
        mClick = click;
    }

    /**
     * Setting a head shifts every row down by one position, so the whole data set is refreshed
     * rather than a single item.
     */
    public void setHeadView(View headView) {
        mHeadView = headView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    private int getHeadCount() {
        return mHeadView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Head wins position 0: with a head, a footer and an empty mList the count is 2, so
        // position 0 is the head and position 1 the footer.
        if (mHeadView != null && position == 0) {
            return TYPE_HEAD;
        }
        // Example: head, footer and 3 rows give 5 items; positions 1 to 3 are content with data
        // indices 0 to 2, and position 4 is the footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new BaseItemViewHolder(mHeadView);
        }
        if (viewType == TYPE_FOOTER) {
            return new BaseItemViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD) {
            bindHeadView(holder, position);
        } else if (viewType == TYPE_FOOTER) {
            bindFooterView(holder, position);
        } else {
            // 去掉头部, 传数据下标
            bindView(holder, position - getHeadCount());
        }
    }

    @Override
    public int getItemCount() {
        // mList must not be null, or this throws on the first layout pass.
        return mList.size() + getHeadCount() + (mFooterView == null ? 0 : 1);
    }
}
