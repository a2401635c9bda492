/*
 * Lets the user pick one video, uploads it as soon as it is picked, and publishes it through a
 * second button. Tapping the preview asks the presenter for permissions and opens the picker with
 * request code 1000. onActivityResult stores the chosen file path, starts the upload and shows a
 * thumbnail. The publish button acts only once videoPath is set, and it locks itself until success
 * or error answers. On success an EventSuccessBean is posted and the screen closes; the static
 * helpers turn a content or document URI into a file path through MediaStore queries.
 */
package com.talmevan.sharedecorations.activity.video;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IPushVideoView;
import com.talmevan.sharedecorations.presenter.PushVideoPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushVideoActivity extends BaseMvpActivity<PushVideoPresenter> implements IPushVideoView {
    private static final String TAG = "PushVideoActivity";
    @BindView(R.id.m_video_iv)
    ImageView mVideoIv;
    @BindView(R.id.m_push_tv)
    TextView mPushTv;
    private String videoUrl;
    /**
     * Null until a video is picked; the publish button checks it before calling confirmPublish.
     */
    private String videoPath;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_video;
    }

    @Override
    protected PushVideoPresenter createPresenter() {
        return new PushVideoPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布视频");
    }

    @Override
    public void success() {
        // Tells the video list (VideoFragment.onEvent) to reload, then closes the screen.
        EventBus.getDefault().post(new EventSuccessBean("pushVideoSuccess", 0));
        finish();
    }

    @OnClick({R.id.m_video_iv, R.id.m_push_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_video_iv:
                presenter.initPermision(this);
                PictureSelectUtils.selectVideo(1, this, 1000);
                break;
            case R.id.m_push_tv:
                ToastUtils.SingleToastUtil(this,"正在发布请稍后...");
                if (videoPath != null) {
                    // The button is locked so repeated taps cannot start a second publish; error
                    // later restores only its clickability.
                    mPushTv.setClickable(false);
                    mPushTv.setFocusable(false);
                    mPushTv.setFocusableInTouchMode(false);
                    presenter.confirmPublish();
                }else {
                    ToastUtils.SingleToastUtil(this,"请选择视频");
                }
                break;
        }
    }

    @Override
    public void error(String message) {
        ToastUtils.SingleToastUtil(this, message);
        // A failed publish gives the button back, so the user can try again.
        mPushTv.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps any earlier videoPath.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 1000) {
                // Only the first picked item is used; an empty result list would make get(0)
                // throw.
                videoPath = localMedias.get(0).getPath();
                // From API 29 the picker's path is parsed as a URI and resolved to a file path. If
                // that yields null, uploadVideo gets null and videoPath stays null, so publishing
                // stays blocked.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                     videoPath = getRealPathFromUriAboveApi19(this,Uri.parse(videoPath) );
                }

                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                presenter.uploadVideo(videoPath);
                // The thumbnail uses the picker's own path, not the resolved one.
                GlideUtils.loadImg(this, mVideoIv, 10, localMedias.get(0).getPath());
            }
        }
    }
    /**
     * Resolves a file path by URI kind: media and downloads documents through a lookup by id,
     * plain content URIs through a direct query, and file URIs by their path. Anything else, or a
     * failed query, gives null.
     */
    private static String getRealPathFromUriAboveApi19(Activity context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Video.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // Here the whole document id must be numeric, or Long.valueOf throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                filePath = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Images.Media.DATA is the shared MediaColumns.DATA name, so one projection serves the
        // video table and the other content queries.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null or empty cursor falls through to null, and the finally block closes any
            // cursor that was opened.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                return cursor.getString(index);
            }
        }catch (Exception e){
            // query failures fall through to a null result
        } finally {
            if(cursor!=null) cursor.close();
        }
        return null;
    }
}
