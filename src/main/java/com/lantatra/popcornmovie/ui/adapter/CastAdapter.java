/*
 * Binds a list of StaffEntity people into item_actor_layout rows, showing each name, avatar and a
 * role label, and reports row taps. bindView stores the row position as the tag of the ll_cast
 * container and registers the adapter itself as its click listener. onClick reads that tag back
 * and forwards the position, with the CAST key, to the base adapter's mClick callback.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.StaffEntity;

import java.util.List;

public class CastAdapter extends BaseRvAdapter<StaffEntity> implements View.OnClickListener {

    /**
     * Key passed with each item click so the receiver can tell which list the tap came from.
     */
    public static final String CAST = "cast";
    private StaffEntity mCasts;
    private View mContent;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.item_actor_layout;
    }

    @Override
    public void bindHeadView(BaseItemViewHolder viewHolder, int position) {

    }

    @Override
    public void bindFooterView(BaseItemViewHolder viewHolder, int position) {

    }

    @Override
    public void bindView(BaseItemViewHolder viewHolder, int position) {
        if (mList.size() != 0) {
            mCasts = mList.get(position);
            viewHolder.setText(R.id.tv_identity, mCasts.getName());
            if (mCasts.getAvatars() != null) {
                viewHolder.setImgUrl(R.id.iv_casts, mCasts.getAvatars());
            }
            if (mCasts.getCategory() != null) {
                String jobName = "";
                String job = mCasts.getCategory();

                // Only the three known category keys get a label; any other value leaves jobName
                // empty, so tv_job is cleared.
                if (job.equals("director")){
                    jobName = "导演";
                }else if (job.equals("writer")){
                    jobName = "编剧";
                }else if (job.equals("cast")){
                    jobName = "演员";
                }
                viewHolder.setText(R.id.tv_job, jobName);
            }

        }
        mContent = viewHolder.getView(R.id.ll_cast);
        mContent.setOnClickListener(this);
        // The tag carries the adapter position for onClick, because one listener instance serves
        // every row.
        mContent.setTag(position);
    }


    public CastAdapter(Context context, List<StaffEntity> movies) {
        super(context, movies);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.ll_cast:
                mClick.onItemClick(position, CAST);
            default:
                break;
        }
    }
}
