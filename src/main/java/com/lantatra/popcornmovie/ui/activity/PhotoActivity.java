/*
 * Shows a movie's photos in a swipeable pager and lets the user save one, share one or open the
 * movie's detail page. initView reads the starting index and the parcelled movie and rank entities
 * from the intent, gives the photo list to the adapter and jumps to that index. onPageSelected
 * then keeps mItemPosition and the "(n/total)" caption in step with the pager. Download and share
 * both act on the photo at mItemPosition. Saving checks the storage permission first, then runs
 * the download on a new thread and reports the result in a toast; the bitmap success path is
 * routed back through MyHandle.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.PhotoEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.ui.adapter.PhotoPageAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.utils.DownPhotoService;
import com.lantatra.popcornmovie.utils.DownloadCallBack;
import com.lantatra.popcornmovie.utils.ToastUtils;
import com.lantatra.popcornmovie.widget.PhotoViewPage;

import java.io.File;
import java.util.List;

public class PhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String POSITION = "position";
    public static final String ID = "subjectId";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.vp_page)
    PhotoViewPage mVpPage;
    @BindView(R.id.iv_love)
    ImageView mIvLove;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_article)
    Button mBtnArticle;
    @BindView(R.id.tv_photo_time)
    TextView mTvPhotoTime;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    private PhotoPageAdapter mPageAdapter;
    /**
     * Index chosen by the caller, read once in initView and used only to open the pager on that
     * page.
     */
    private int position;
    /**
     * Matched in onRequestPermissionsResult to tell this activity's storage request apart from any
     * other request.
     */
    private static final int REQUEST_CODE = 1;
    private String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Index of the page last selected, starting at 0; download and share read it, so it reflects a
     * non-first photo only after onPageSelected has run.
     */
    private int mItemPosition = 0;
    private RankEntity mRankEntity;
    private MovieInfoEntity mArticle;
    private List<PhotoEntity> mList;
    public static final int SUCCESS = 0;
    /**
     * Created at the end of initView, before any click can start a download that posts to it.
     */
    private MyHandle myHandle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra falls back to 0, the first photo.
            position = getIntent().getIntExtra("position", 0);
            mArticle = getIntent().getParcelableExtra("detail_movie_info_entity");
            mRankEntity = getIntent().getParcelableExtra("detail_rank_entity");
        }
        mList = mArticle.getMovie_photo();
        mPageAdapter = new PhotoPageAdapter(PhotoActivity.this, mList);//初始化适配器
        mVpPage.setAdapter(mPageAdapter);
        mVpPage.setOnPageChangeListener(this);
        setIsOnlyTrackingLeftEdge(true);

        showPage();

        // The no-argument Handler binds to the looper of the thread running initView, so messages
        // sent from the download thread are handled on that thread.
        myHandle = new MyHandle();
    }

    /**
     * 将相册的数据传入
     */
    public void showPage() {
        mPageAdapter.setList(mList);
        mPageAdapter.notifyDataSetChanged();
        // Jumps without animation; for a nonzero position the pager changes page and
        // onPageSelected writes the caption, e.g. position 2 of 5 photos gives "(3/5)".
        mVpPage.setCurrentItem(position, false);
        if (mList.size() != 0) {
            mTvCommentCount.setText("0");
            // At position 0 the pager is already on page 0, so no page-selected callback fires and
            // the caption has to be set here, e.g. "(1/5)" for five photos.
            if (position == 0) {
                String title = getString(R.string.view_image) + "(" + (position + 1) + "/" + mList.size() + ")";
                mTvCount.setText(title);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        isDisplayLoading(false);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.iv_back, R.id.iv_down, R.id.iv_share, R.id.iv_comment, R.id.btn_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_down:
                checkPermissionsWithDownload();
                break;
            case R.id.iv_share:
                shareIntent();
                break;
            case R.id.btn_article:
                // Opens the movie's detail page, passing the movie id and the rank entity received
                // here so that screen has the same context.
                Intent intent = new Intent(this, MovieDetailActivity.class);
                intent.putExtra("detail_movie_id", mArticle.getMovie_id());
                intent.putExtra("detail_rank_entity", mRankEntity);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so the download and share buttons act on the page now visible.
        mItemPosition = position;
        mVpPage.setCurrentItem(mItemPosition);
        if (mList != null) {
            // The index is zero-based, so selecting index 3 of 8 photos shows "(4/8)".
            String title = getString(R.string.view_image) + "(" + (mItemPosition + 1) + "/" + mList.size() + ")";
            mTvCount.setText(title);
            mTvCommentCount.setText("0");
            mTvPhotoTime.setText("");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 动态申请读写存储卡权限，已授权时直接下载
     */
    public void checkPermissionsWithDownload() {
        // With the permission already granted the download starts at once; otherwise the
        // permission is requested instead.
        if (!PermissionUtils.isGranted(permission)) {//没有验证通过
            // After an earlier denial the user is told why, and the system dialog is shown again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {//已经被拒绝过
                showToast("保存图片需要存储权限");
            }
            // The request is sent whether or not the rationale toast was shown; its result comes
            // back to onRequestPermissionsResult tagged with REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        } else {//验证通过
            downloadToLocal(mItemPosition);
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // permissions[i] and grantResults[i] describe the same permission; each outcome is
            // only logged.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//表示允许
                    Log.d("XXW", "权限" + permissions[i] + "申请成功");
                } else {//表示不允许
                    Log.d("XXW", "权限" + permissions[i] + "失败");
                }
            }
        }
    }

    /**
     * 直接下载图片到本地执行
     *
     * @param position 图片位置
     */
    public void downloadToLocal(int position) {
        // A movie without photos has nothing to save.
        if (position >= mList.size()) {
            return;
        }
        String imageUrl = mList.get(position).getImage_url();
        // The service receives the photo URL and this activity as context, and reports through one
        // of the three callbacks below.
        DownPhotoService service = new DownPhotoService(imageUrl, PhotoActivity.this, new DownloadCallBack() {
            @Override
            public void onDownLoadSuccess(File file, String path) {
                showToast("图片已经保存到 :" + path);
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap, String path) {
                String text = "图片已经保存到 :" + path;
                //放在后台线程里面，需要用到Handle
                Message message = myHandle.obtainMessage();
                message.obj = text;
                message.what = SUCCESS;
                myHandle.sendMessage(message);
            }

            @Override
            public void onDownLoadFailed() {
                showToast("下载失败");
            }
        });
        // The service runs on its own thread, which is why the bitmap callback hands its text to
        // the handler instead of touching views.
        new Thread(service).start();
    }

    /**
     * Turns SUCCESS messages into toasts on the handler's thread; any other what code is ignored.
     */
    public class MyHandle extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                showToast((String) msg.obj);
            }
        }
    }


    /**
     * 显示提示信息
     *
     * @param text 提示内容
     */
    public void showToast(String text) {
        // Inflated with no parent because the view is handed to the toast rather than attached to
        // this activity's layout.
        View view = LayoutInflater.from(PhotoActivity.this).inflate(R.layout.toast_login, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(text);
        LinearLayout layout = view.findViewById(R.id.ll_shape);
        layout.setBackground(getResources().getDrawable(R.drawable.bg_green));
        // ToastUtils shows the custom view using the ToastStyle animation.
        ToastUtils.getInstance(getApplicationContext()).makeToastSelfViewAnim(view, R.style.ToastStyle);// 自定义
    }

    public void shareIntent() {
        // With no photos, or an index past the end of the list, there is nothing to share.
        if (mItemPosition >= mList.size()) {
            return;
        }
        // Only the photo's URL is shared, as plain text.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mList.get(mItemPosition).getImage_url());
        // The chooser has no title and lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(intent, null));
    }
}
