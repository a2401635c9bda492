package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.contract.IMaterialBusinessAuthView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Submits the materials merchant authentication: uploads the business licence photo, then sends
 * the merchant name and the licence's server path with the user id.
 */
public class MaterialBusinessAuthPresenter extends BasePresenter<IMaterialBusinessAuthView> {
    IMaterialBusinessAuthView iMaterialBusinessAuthView;
    private FileUploadUtils fileUploadUtils;

    public MaterialBusinessAuthPresenter(IMaterialBusinessAuthView view, Context context) {
        super(view, context);
        this.iMaterialBusinessAuthView = view;
        // Uploads go through the same apiServer as the authentication request.
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    /**
     * Both the name and the photo are required. A missing one shows a toast and returns before
     * any upload starts.
     */
    public void authMaterial(String name, String imgPath) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.SingleToastUtil(context, "请输入商家名称");
            return;
        }
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.SingleToastUtil(context, "请上传营业执照");
            return;
        }
        // This needs a saved login. The id is read once here, before the upload starts.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        List<File> files = new ArrayList<>();
        files.add(new File(imgPath));
        // One file is passed, so one upload model is expected. lastElement below keeps only the
        // final path if more arrive.
        Observable<UploadModel> upload = fileUploadUtils.uploadMuiltFile(files);
        // upload the licence first, then send the authentication with its server path
        addDisposable(upload.subscribeOn(Schedulers.io())
                .map(uploadModel -> uploadModel.getData().getFilePath())
                .lastElement()
                .flatMapObservable(filePath -> {
                    // This runs after the upload, on the io scheduler. If the upload emits
                    // nothing, lastElement is empty and the request is never sent.
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", String.valueOf(loginUserBean.getId()));
                    params.put("merchantName", name);
                    // This is the server path from the upload, not the local imgPath.
                    params.put("businessLicense", filePath);
                    return apiServer.authMaterial(params);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                // The picker's cache is cleared only after the server accepts the request, so the
                // photo is still there for a retry after an error.
                PictureFileUtils.deleteCacheDirFile(context);
                iMaterialBusinessAuthView.success(model.getMsg());
            }

            @Override
            public void onError(String msg) {
                iMaterialBusinessAuthView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
