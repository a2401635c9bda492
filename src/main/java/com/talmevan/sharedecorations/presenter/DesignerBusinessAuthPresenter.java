/*
 * Submits a designer authentication. It first checks that both ID-card photo paths are present,
 * then uploads the two images one after another on an IO thread. It then sends the returned server
 * paths and the logged-in user's id to authDesigner. The uploads and the final request form one
 * RxJava chain registered through addDisposable, and success or failure is passed to the view.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.contract.IDesignerBusinessAuthView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesignerBusinessAuthPresenter extends BasePresenter<IDesignerBusinessAuthView> {
    IDesignerBusinessAuthView iDesignerBusinessAuthView;
    /**
     * picture accumulates the uploaded paths as a field, not a local. It is reset before each
     * upload run, so a second call starts from its own paths.
     */
    private String picture = "";
    private FileUploadUtils fileUploadUtils;
    public DesignerBusinessAuthPresenter(IDesignerBusinessAuthView view, Context context) {
        super(view, context);
        this.iDesignerBusinessAuthView = view;
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns early with a toast when either path is empty, so no upload starts. The front check
     * runs first, so with both paths empty only the front message shows.
     */
    public void authDesigner(String cardFront, String cardBack) {
        List<Observable<UploadModel>> urls = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        if(TextUtils.isEmpty(cardFront)) {
            ToastUtils.SingleToastUtil(context, "请选择身份证正面照片");
            return;
        }
        if(TextUtils.isEmpty(cardBack)) {
            ToastUtils.SingleToastUtil(context, "请选择身份证反面照片");
            return;
        }
        // This order fixes the order of the joined string, front first and back second, which the
        // request step relies on when it splits it.
        paths.add(cardFront);
        paths.add(cardBack);
        // The user record is parsed from stored JSON once, before any upload, and is captured by
        // the request step for its userId.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(),
                LoginUserBean.class);
        for (String path : paths) {
            List<File> list = new ArrayList<>();
            list.add(new File(path));
            // Each photo goes in its own single-file list, so each upload emits one UploadModel
            // and concat keeps them in order.
            urls.add(fileUploadUtils.uploadMuiltFile(list));
        }
        // Start collecting uploaded paths from scratch for this attempt
        picture = "";
        // upload the photos one after another and join their paths with commas
        addDisposable(Observable.concat(urls)
                .subscribeOn(Schedulers.io())
                .map(new Function<UploadModel, String>() {
                    @Override
                    public String apply(@NonNull UploadModel uploadModel) throws Exception {
                        if (TextUtils.isEmpty(picture)) {
                            picture = uploadModel.getData().getFilePath();
                        } else {
                            picture = picture + "," + uploadModel.getData().getFilePath();
                        }
                        // Each emission returns the string built so far, e.g. "a.jpg" after the
                        // front upload and "a.jpg,b.jpg" after the back one. The lastElement step
                        // after this map keeps only the final string.
                        return picture;
                    }
                })
                .lastElement()
                .flatMapObservable(new Function<String, ObservableSource<BaseModel>>() {
                    @Override
                    public ObservableSource<BaseModel> apply(@NonNull String picture) throws Exception {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", String.valueOf(loginUserBean.getId()));
                        final List<String> pics = new ArrayList<>();
                        // Splitting "a.jpg,b.jpg" gives [a.jpg, b.jpg]. After get(0) fills
                        // cardFront, remove(0) shifts the back path to index 0 for cardBack.
                        pics.addAll(Arrays.asList(picture.split(",")));
                        params.put("cardFront", pics.get(0));
                        pics.remove(0);
                        params.put("cardBack", pics.get(0));
                        return apiServer.authDesigner(params);
                    }
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                Log.d("BasePresenter", "onSuccess: " + JSON.toJSONString(model));
                // Clears the picture library's cache directory before the view receives the server
                // message.
                PictureFileUtils.deleteCacheDirFile(context);
                iDesignerBusinessAuthView.success(model.getMsg());
            }

            @Override
            public void onError(String msg) {
                // Failures that BaseObserver delivers, from either upload or from the final
                // request, reach the view as a message.
                iDesignerBusinessAuthView.error(msg);
            }
        });
    }
}
