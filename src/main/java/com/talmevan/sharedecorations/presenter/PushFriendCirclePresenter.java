/*
 * Publishes a friend-circle post made of text, an address and the selected images. imgDatas holds
 * local image paths, shown in a three-column grid. pushFriendCircle checks the input, uploads the
 * images one at a time on an IO thread, and joins the returned server paths with commas in the
 * picture field. It then sends the post with that string. On success the picture cache directory
 * is cleared, a toast is shown and the view is told, while a failure only shows a toast.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.model.FriendCircleModel;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.ImageMoreStyleThreeAdapter;
import com.talmevan.sharedecorations.adpater.SelectPicAdapter;
import com.talmevan.sharedecorations.contract.IPushFriendCircleView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PushFriendCirclePresenter extends BasePresenter<IPushFriendCircleView> {

    IPushFriendCircleView iPushFriendCircleView;
    /**
     * Built from apiServer after super has run, so the upload helper uses the same API service as
     * the other requests.
     */
    private final FileUploadUtils fileUploadUtils;

    /**
     * Collects the comma-joined server paths during one push. It is reset to null just before each
     * upload chain starts.
     */
    private String picture;
    private SelectPicAdapter adapter;
    public List<String> imgDatas = new ArrayList<>();
    public ImageMoreStyleThreeAdapter imageMoreStyleAdapter;

    public PushFriendCirclePresenter(IPushFriendCircleView view, Context context) {
        super(view, context);
        this.iPushFriendCircleView = view;
        this.fileUploadUtils = new FileUploadUtils(apiServer);
    }

    public void initAdapter(RecyclerView rvImagePush) {
        // Returning false stops the grid from scrolling vertically on its own.
        rvImagePush.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        imageMoreStyleAdapter = new ImageMoreStyleThreeAdapter(context, imgDatas, -1);
        rvImagePush.setHasFixedSize(true);
        rvImagePush.setAdapter(imageMoreStyleAdapter);
    }

    public void pushFriendCircle(String content, String address) {
        // Empty or null content stops here with a toast, before any upload starts.
        if (TextUtils.isEmpty(content)){
            ToastUtils.SingleToastUtil(context,"请输入心得");
            return;
        }
        // At least one image is required. With none, a toast is shown and nothing is sent.
        if (ListUtil.isListEmpty(imgDatas)) {
            ToastUtils.SingleToastUtil(context,"请上传图片");
            return;
        }
        List<String> list = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // A snapshot of imgDatas is taken, so the count used later to rejoin paths matches the
        // images actually uploaded.
        list.addAll(imgDatas);

        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        List<Observable<UploadModel>> observableList=new ArrayList<>();

        // Each image gets its own single-file upload observable, so one image leads to one
        // response and one returned path.
        for (String img: list){
            List<File> fileList=new ArrayList<>();
            fileList.add(new File(img));
            observableList.add(fileUploadUtils.uploadMuiltFile(fileList));
        }

        // paths from an earlier attempt must not be reused
        picture = null;
        // concat subscribes to the uploads one after another, so the paths arrive in the same
        // order as the images. The whole chain is subscribed on the IO scheduler.
        addDisposable(Observable.concat(observableList)
                        .subscribeOn(Schedulers.io())
                        .map(uploadModel-> {
                            // The first result starts the string, and each later one adds a comma
                            // and its path: a, then a,b, then a,b,c.
                            if (TextUtils.isEmpty(picture)){
                                picture = uploadModel.getData().getFilePath();
                            }else{
                                picture = picture + "," + uploadModel.getData().getFilePath();
                            }
                            // Every step emits the whole string so far. lastElement then keeps
                            // only the final emission, which holds every path.
                            return picture;
                        })
                        .lastElement()
                        .flatMapObservable(picture -> {
                            // Splits the joined paths back apart so exactly list.size() of
                            // them are rejoined; a path holding a comma would shift this count.
                            stringList.addAll(Arrays.asList(picture.split(",")));
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                // Each pass takes the head of stringList and then removes it, so
                                // the loop uses exactly list.size() paths in order. With three
                                // images it rebuilds a,b,c.
                                buffer.append(stringList.get(0));
                                if (i < list.size() - 1) {
                                    buffer.append(",");
                                }
                                stringList.remove(0);
                            }
                            // The post is sent only after every upload has finished. An upload
                            // error ends the chain before this point and goes to onError.
                            return apiServer.pushFriendCircle(loginUserBean.getId(), buffer.toString(), content,address);
                        }),
                new BaseObserver<FriendCircleModel>(view, true) {
                    @Override
                    public void onSuccess(FriendCircleModel friendCircleModel) {
                        // The cache directory is cleared only after a successful post, so the
                        // local images remain if any step fails.
                        PictureFileUtils.deleteCacheDirFile(context);
                        ToastUtils.SingleToastUtil(context,"上传成功");
                        iPushFriendCircleView.onPushSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        // A failure only shows the message. The view is not called, so it stays on
                        // the push screen.
                        ToastUtils.SingleToastUtil(context,message);
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

}
