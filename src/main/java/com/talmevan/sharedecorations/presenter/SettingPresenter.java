/*
 * Drives the profile settings screen: it asks for storage and camera permissions, shows an action
 * sheet whose chosen index goes back to the view, logs out, and submits avatar, nickname, gender
 * and signature. The signed-in user's id is read each time from the JSON user model saved by
 * SpDataUtils. On submit, a local avatar path stored under "imgPath" means the file is uploaded
 * first and its returned server path is sent. Otherwise the given headImg is sent directly. A
 * successful save clears the picture cache, stores the returned user if there is one and calls
 * settingOk.
 */
package com.talmevan.sharedecorations.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.contract.ISettingView;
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
 * 设置相关
 */
public class SettingPresenter extends BasePresenter<ISettingView> {
    /**
     * Storage read, storage write and camera, requested as one array by initPermision.
     */
    private static final String[] permissionArrs = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private FileUploadUtils fileUploadUtils;
    /**
     * Server path of the uploaded avatar, written by the upload step of settingCommit and read
     * right after in the same chain to build the request.
     */
    private String picture;
    ISettingView iSettingView;

    public SettingPresenter(ISettingView iSettingView, Context context) {
        super(iSettingView, context);
        this.iSettingView = iSettingView;
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    public void initPermision(final Activity activity) {
        PermissionUtils.requestPermissionsResult(activity, permissionArrs, new PermissionUtils.OnPermissionListener() {
            // Granting needs no action here; only a denial produces feedback.
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                // A denial is told once; the next tap on the avatar asks again.
                ToastUtils.SingleToastUtil(context, "缺少必要权限");
            }
        });
    }

    /* 推出登录*/
    public void loginOut() {
        // The server is told which user logs out by the id in the locally stored user model; the
        // view's loginOut runs only after the server accepts, and a failure just shows the error
        // text.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.loginOut(String.valueOf(loginUserBean.getId())), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                iSettingView.loginOut();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.SingleToastUtil(context, errorMsg);
            }
        });
    }

    /**
     * 底部弹窗
     */
    public void bottomDialog(String[] strings, String title) {
        // The sheet's items are the given strings, so the position in the click handler is an
        // index into that array and strings[position] is the chosen text.
        final ActionSheetDialog dialog = new ActionSheetDialog(context, strings, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            // The sheet is closed before the view hears the choice, so it is gone whatever
            // selectPop goes on to do.
            dialog.dismiss();
            iSettingView.selectPop(position);
        });
    }

    //提交设置
    public void settingCommit(String headImg, String userName, String sex, String signature) {
        // 优先使用本地选取的头像路径，否则使用传入的头像
        String path = SPUtil.get("imgPath", "").toString().trim();
        // Example: imgPath "" and headImg "h.png" give path "h.png", while both empty stops at the
        // avatar toast. The checks run in the order avatar, nickname, gender, signature, and the
        // first empty one ends the call with its own message.
        if (TextUtils.isEmpty(path)) {
            path = headImg;
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtils.SingleToastUtil(context, "请上传个人头像");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.SingleToastUtil(context, "请输入个人昵称");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.SingleToastUtil(context, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(signature)) {
            ToastUtils.SingleToastUtil(context, "请输入个性签名");
            return;
        }
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // imgPath is read again rather than comparing path with headImg: empty means no local
        // pick, so headImg, already checked non-empty above, is sent as is with no upload.
        if (TextUtils.isEmpty(SPUtil.get("imgPath", "").toString().trim())) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("id", String.valueOf(loginUserBean.getId()));
            params1.put("headImage", headImg);
            params1.put("nickname", userName);
            params1.put("gender", sex);
            params1.put("signature", signature);
            addDisposable(apiServer.setting(params1), new BaseObserver<LoginMdoel>(view, true) {
                @Override
                public void onSuccess(LoginMdoel loginMdoel) {
                    // Same success handling as the upload branch: clear the cache, toast, replace
                    // the saved user only when the server returned one, then call settingOk.
                    PictureFileUtils.deleteCacheDirFile(context);
                    ToastUtils.SingleToastUtil(context, "修改成功");
                    if (loginMdoel.getData().getLoginUser() != null)
                        SpDataUtils.putUserModel(GsonUtil.GsonString(loginMdoel.getData().getLoginUser()));
                    iSettingView.settingOk();
                }

                @Override
                public void onError(String errorMsg) {
                    ToastUtils.SingleToastUtil(context, errorMsg);
                    iSettingView.error();
                }
            });
        } else {
            // A list holding one upload observable; concat runs the list's uploads one after
            // another, and subscribeOn puts the work on the io scheduler.
            List<Observable<BaseModel<UpLoadBean>>> urlList = new ArrayList<>();

            List<File> fileList = new ArrayList<>();
            fileList.add(new File(path));
            urlList.add(fileUploadUtils.uploadMuiltFile(fileList));

            addDisposable(
                    Observable.concat(urlList).subscribeOn(Schedulers.io())
                            .map(upLoadBeanBaseModel -> {
                                // Each upload result overwrites picture, and lastElement passes on
                                // only the final one, so with the single file here picture is that
                                // file's server path.
                                picture = upLoadBeanBaseModel.getData().getFilePath();
                                return picture;
                            }).lastElement()
                            .flatMapObservable(s -> {
                                // The setting request starts only after the upload completes; a
                                // failed upload ends the chain in onError and no setting request
                                // is sent.
                                Map<String, String> params = new HashMap<>();
                                params.put("id", String.valueOf(loginUserBean.getId()));
                                // picture is used instead of s; both hold the same path at this
                                // point because map returned picture.
                                params.put("headImage", picture);
                                params.put("nickname", userName);
                                params.put("gender", sex);
                                params.put("signature", signature);
                                return apiServer.setting(params);
                            }),
                    new BaseObserver<LoginMdoel>(view, true) {
                        @Override
                        public void onSuccess(LoginMdoel loginMdoel) {
                            PictureFileUtils.deleteCacheDirFile(context);
                            ToastUtils.SingleToastUtil(context, "修改成功");

                            if (loginMdoel.getData().getLoginUser() != null)
                                SpDataUtils.putUserModel(GsonUtil.GsonString(loginMdoel.getData().getLoginUser()));
                            iSettingView.settingOk();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtils.SingleToastUtil(context, errorMsg);
                            iSettingView.error();
                        }
                    });

        }

    }

    @Override
    public void onDestroy() {

    }

}
