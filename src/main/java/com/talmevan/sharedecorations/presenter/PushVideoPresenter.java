/*
 * Publishes a video post in two stages. uploadVideo sends the picked local file and keeps its
 * server path in video_url. confirmPublish later takes the first frame of that uploaded video,
 * saves it as a PNG on external storage and uploads it as the cover. Only after the cover upload
 * does it post the user id, video path and cover path as JSON. uploadVideo must have finished
 * before confirmPublish runs, because video_url is shared state that only uploadVideo sets, and
 * initPermision asks for the storage and camera permissions as one request.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.bean.SendPushVideoBean;
import com.talmevan.sharedecorations.contract.IPushVideoView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.sharedecorations.utils.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PushVideoPresenter extends BasePresenter<IPushVideoView> {

    /**
     * Same object as the view handed to the base class; every callback below reports through it.
     */
    IPushVideoView pushVideoView;
    /**
     * Root for saved cover frames: the external storage directory when its state is MEDIA_MOUNTED,
     * otherwise the fixed path /mnt/sdcard.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Ends with a slash so a file name can be appended directly, as confirmPublish does with its
     * timestamp name.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic/";
    private static final String[] permissionArrs = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private final FileUploadUtils fileUploadUtils;

    /**
     * Server path of the uploaded video, written on the io thread by uploadVideo and read by
     * confirmPublish; it stays null until an upload response arrives.
     */
    private String video_url; //视频
    /**
     * Cover upload streams that confirmPublish runs in order; entries added here are not removed
     * anywhere in this class.
     */
    private List<ObservableSource<UploadModel>> mCoverList = new ArrayList<>();  //上传封面 集合

    /**
     * Server path of the uploaded cover, written in the map step of confirmPublish and read when
     * the publish body is built.
     */
    private String cover; //封面

    private List<File> mCoverFiles = new ArrayList<>();
    /**
     * Last extracted first frame; it keeps its earlier value when a later extraction throws.
     */
    private Bitmap mBitmap;
    private File mFile;

    public PushVideoPresenter(IPushVideoView pushVideoView, Context context) {
        super(pushVideoView, context);
        this.pushVideoView = pushVideoView;
        // Upload helper built on the base class's apiServer, used for both the video and the cover
        // uploads.
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The loading dialog shown here is closed only in the two callbacks below, so it stays up
     * until the whole cover-then-publish chain ends.
     */
    public void confirmPublish() {
        showLoadingDialog("加载中", true);

        //获取视频第一帧作为封面
        if (!TextUtils.isEmpty(video_url)) {
            // The frame is read from the server copy at FILE_HOST plus video_url; when video_url
            // is empty or extraction throws, mBitmap keeps its previous value, which is null on
            // the first call.
            try {
                //网络视频获取第一帧
                mBitmap = Util.getNetVideoBitmap(AppSettings.FILE_HOST + video_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Names the cover by the current time in milliseconds, e.g. 12345 gives SAVE_REAL_PATH +
        // "12345.png", so covers from separate calls land in separate files.
        String cutStr = System.currentTimeMillis() + ".png";
        // The file is written even when mBitmap is null; saveBitmapFile then leaves it empty.
        mFile = saveBitmapFile(mBitmap, SAVE_REAL_PATH + cutStr);
        mCoverFiles.add(new File(mFile.getPath()));

        //构建封面的上传
        mCoverList.add(fileUploadUtils.uploadMuiltFile(mCoverFiles));

        //上传
        LoginUserBean userModel = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // concat uploads the covers one after another on the io scheduler. Each response's path is
        // stored in cover, and lastElement keeps only the final one, so the publish request is
        // sent once after every cover upload has finished.
        addDisposable(Observable.concat(mCoverList)
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    UpLoadBean coverBean = model.getData();
                    cover = coverBean.getFilePath();
                    Log.d("BasePresenter", "confirmPublish cover --> : " + cover);
                    return cover;
                }).lastElement().flatMapObservable(s -> {
                    // The body carries the logged-in user's id from the stored user JSON, the
                    // video path from uploadVideo and the cover path just received.
                    SendPushVideoBean sendPushVideoBean = new SendPushVideoBean();
                    sendPushVideoBean.setUser_id(String.valueOf(userModel.getId()));
                    sendPushVideoBean.setVideo_url(video_url);
                    sendPushVideoBean.setCover(cover);
                    Log.d("BasePresenter", "confirmPublish: user_id --> " + userModel.getId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(sendPushVideoBean));
                    return apiServer.pushVideo(body);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                closeLoadingDialog();
                // The local picture cache is cleared only after the post is accepted.
                PictureFileUtils.deleteCacheDirFile(context);
                ToastUtils.SingleToastUtil(context, "正在发布，等待审核");
                pushVideoView.success();
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                Log.d("BasePresenter", "onError  msg --> : " + msg);
                pushVideoView.error(msg);
            }
        });
    }

    /**
     * Asks for storage and camera access; a denial is told once, and the next tap on the video
     * asks again.
     */
    public void initPermision(Activity activity){
        PermissionUtils.requestPermissionsResult(activity, permissionArrs, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.SingleToastUtil(context, "缺少必要权限");
            }
        });
    }

    //保存bitmap为文件
    public static File saveBitmapFile(Bitmap bitmap, String cutPath) {
        // cutPath is expected to lie inside SAVE_PIC_PATH/good/savePic. That folder is created
        // with any missing parents first, so the stream can open.
        File file = new File(cutPath);
        File savePicDir = new File(SAVE_PIC_PATH + "/good/savePic");
        if (!savePicDir.exists()) {
            savePicDir.mkdirs();
        }
        try {
            // PNG is lossless, so the quality value 80 has no effect. With a null bitmap the
            // stream is still opened and closed, leaving an empty file. An IOException is only
            // printed and the File is returned anyway, so callers cannot tell that the write
            // failed.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            }
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Uploads one local video and stores its server path in video_url, which confirmPublish reads.
     * A success is only logged; a failure is shown, so the user picks the video again before
     * publishing.
     */
    public void uploadVideo(String videoPath) {
        // Wraps the single file in the same list-and-concat shape as the cover upload. The map
        // step stores the returned path in video_url before the observer sees it.
        List<ObservableSource<UploadModel>> mVideoList = new ArrayList<>();  //上传视频 集合
        List<File> mVideoFiles = new ArrayList<>();
        mVideoFiles.add(new File(videoPath));
        mVideoList.add(fileUploadUtils.uploadVideo(mVideoFiles));
        //上传视频
        addDisposable(Observable.concat(mVideoList)
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    UpLoadBean videoBean = model.getData();
                    video_url = videoBean.getFilePath();
                    Log.d("BasePresenter", "confirmPublish  video_url: " + video_url);
                    return video_url;
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                Log.d("BasePresenter", "onSuccess: 上传视频成功");
            }

            @Override
            public void onError(String msg) {
                Log.d("BasePresenter", "onError: 上传视频失败");
                pushVideoView.error("上传视频失败");
            }
        });
    }
}
