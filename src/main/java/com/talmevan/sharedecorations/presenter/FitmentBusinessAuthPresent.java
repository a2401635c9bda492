/*
 * Submits a decorator authentication. It first checks the work type and both ID-card photo paths,
 * then uploads the two images in order on an IO thread. It then sends their server paths, the work
 * type and the logged-in user's id to authDecorator, all in one RxJava chain registered through
 * addDisposable. bottomDialog separately shows an action sheet and reports the picked position to
 * the view.
 */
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
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.contract.IFitmentBusinessAuthView;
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

public class FitmentBusinessAuthPresent extends BasePresenter<IFitmentBusinessAuthView> {
    IFitmentBusinessAuthView iFitmentBusinessAuthView;
    /**
     * Appended to by the uploads of one submit; cleared before each upload run, so a repeat
     * submit sends only its own paths.
     */
    private String picture = "";
    private FileUploadUtils fileUploadUtils;

    public FitmentBusinessAuthPresent(IFitmentBusinessAuthView iView, Context context) {
        super(iView, context);
        this.iFitmentBusinessAuthView = iView;
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Builds an ActionSheetDialog of the given labels with content as its title. On a pick it
     * dismisses the sheet before passing the position to selectPop.
     */
    public void bottomDialog(String[] labels, String content) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, labels, null);
        dialog.title(content).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((adapterView, itemView, position, l) -> {
            dialog.dismiss();
            iFitmentBusinessAuthView.selectPop(position);
        });
    }

    public void authDecorator(String workType, String cardFront, String cardBack) {
        List<Observable<UploadModel>> urls = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        // The checks run in the order work type, front, back; each failure shows a toast and
        // returns before any upload starts.
        if(TextUtils.isEmpty(workType)) {
            ToastUtils.SingleToastUtil(context, "请选择工种");
            return;
        }
        if(TextUtils.isEmpty(cardFront)) {
            ToastUtils.SingleToastUtil(context, "请选择身份证正面照片");
            return;
        }
        if(TextUtils.isEmpty(cardBack)) {
            ToastUtils.SingleToastUtil(context, "请选择身份证反面照片");
            return;
        }
        // Front is added before back, and concat keeps that order, so the joined string lists the
        // front path first.
        paths.add(cardFront);
        paths.add(cardBack);
        // Parsed once from stored JSON and captured by the request step for userId.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(),
                LoginUserBean.class);
        for (String path : paths) {
            List<File> list = new ArrayList<>();
            list.add(new File(path));
            // One file per upload call, so each call emits a single UploadModel.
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
                        // With a front path a.jpg and a back path b.jpg, this yields "a.jpg" and
                        // then "a.jpg,b.jpg"; lastElement then passes only the full string on.
                        return picture;
                    }
                })
                .lastElement()
                .flatMapObservable(new Function<String, ObservableSource<BaseModel>>() {
                    @Override
                    public ObservableSource<BaseModel> apply(@NonNull String picture) throws Exception {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", String.valueOf(loginUserBean.getId()));
                        // workType is captured from the method argument and sent under the key
                        // work_type along with the two card paths.
                        params.put("work_type", workType);
                        final List<String> pics = new ArrayList<>();
                        // After splitting on commas, index 0 is the front path. After remove(0)
                        // the back path moves to index 0, so the example above gives cardFront
                        // a.jpg and cardBack b.jpg.
                        pics.addAll(Arrays.asList(picture.split(",")));
                        params.put("cardFront", pics.get(0));
                        pics.remove(0);
                        params.put("cardBack", pics.get(0));
                        return apiServer.authDecorator(params);
                    }
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                // Clears the picture library's cache directory before the view receives the server
                // message.
                PictureFileUtils.deleteCacheDirFile(context);
                iFitmentBusinessAuthView.success(model.getMsg());
            }

            @Override
            public void onError(String msg) {
                // Failures that BaseObserver delivers, from either upload or from the final
                // request, reach the view as a message.
                iFitmentBusinessAuthView.error(msg);
            }
        });
    }
}
