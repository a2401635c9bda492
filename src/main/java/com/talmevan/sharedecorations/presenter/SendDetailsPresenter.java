/*
 * Publishes a new demand. The user picks images into imgDatas, shown in a three-column grid that
 * does not scroll vertically itself. releaseDemand uploads them one by one, joins the returned
 * server paths, and posts the demand as JSON with those paths attached. Upload and post form one
 * RxJava chain registered through addDisposable, so the view gets a single success or error for
 * the whole sequence. bottomDialog is a separate helper that shows an action sheet and reports the
 * chosen index to the view.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtil;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.adpater.ImageMoreStyleThreeAdapter;
import com.talmevan.sharedecorations.bean.SendDemandBean;
import com.talmevan.sharedecorations.contract.ISendDetailsView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendDetailsPresenter extends BasePresenter<ISendDetailsView> {
    ISendDetailsView iSendDetailsView;
    public ImageMoreStyleThreeAdapter imageMoreStyleAdapter;
    public List<String> imgDatas = new ArrayList<>();
    private FileUploadUtils fileUploadUtils;
    /**
     * Comma-joined server paths of the images uploaded so far in the current releaseDemand call;
     * reset to empty at the start of each call.
     */
    private String picture = "";

    public SendDetailsPresenter(ISendDetailsView view, Context context) {
        super(view, context);
        iSendDetailsView = view;
        // Created after super so it receives the presenter's apiServer.
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    public void initAdapter(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(context,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(manager);
        imageMoreStyleAdapter = new ImageMoreStyleThreeAdapter(context,imgDatas,-1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreStyleAdapter);
    }

    public void bottomDialog(String[] strings, String tip) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, strings, null);
        dialog
                .title(tip)
                .titleTextSize_SP(14.5f)
                .show();

        // Dismisses the sheet first, then passes the tapped index into strings on to the view's
        // selectPop.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            iSendDetailsView.selectPop(position);
        });
    }

    /**
     * 发布需求
     */
    public void releaseDemand(String title, String address, String content, String city, String industryName) {
        // With no images nothing is uploaded or posted; this early return also keeps the upload
        // list below non-empty.
        if (ListUtil.isListEmpty(imgDatas)){
            ToastUtils.SingleToastUtil(context,"\u8bf7\u9009\u62e9\u56fe\u7247");
            return;
        }
        picture = "";

        // The user id comes from the stored user JSON, parsed into LoginUserBean.
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(),LoginUserBean.class);
        SendDemandBean sendDemandBean = new SendDemandBean();
        sendDemandBean.setUserId(String.valueOf(loginUserBean.getId()));
        sendDemandBean.setCity(city);
        sendDemandBean.setIndustry(industryName);
        sendDemandBean.setTitle(title);
        sendDemandBean.setAddress(address);
        sendDemandBean.setContent(content);

        List<Observable<UploadModel>> list = new ArrayList<>();
        // One upload observable per image, each wrapping a single-file list, in the order of
        // imgDatas.
        for (String img : imgDatas) {
            List<File> files = new ArrayList<>();
            files.add(new File(img));
            list.add(fileUploadUtils.uploadMuiltFile(files));
        }

        // concat subscribes to the uploads one after another in list order, so the paths join in
        // the same order as imgDatas; subscribeOn runs the uploads on the io scheduler.
        addDisposable(Observable
                        .concat(list)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<UploadModel,String>() {
                            @Override
                            public String apply(UploadModel uploadModel) throws Exception {
                                // For uploads returning p1 and then p2, picture becomes "p1" and
                                // then "p1,p2".
                                if (TextUtils.isEmpty(picture)) {
                                    picture = uploadModel.getData().getFilePath();
                                } else {
                                    picture = picture + "," +  uploadModel.getData().getFilePath();
                                }
                                return picture;
                            }
                        }).lastElement()
                        .flatMapObservable(new Function<String, Observable<BaseModel>>() {
                            @Override
                            public Observable<BaseModel> apply(String s) throws Exception {
                                // lastElement keeps only the fully joined string. Here it is split
                                // on commas back into a list, so "p1,p2" becomes ["p1", "p2"], and
                                // a single path becomes a one-item list.
                                List<String> listPhoto = new ArrayList<>();
                                if (picture.contains(",")) {
                                    String[] splitPhoto = picture.split(",");
                                    for (String photo : splitPhoto) {
                                        listPhoto.add(photo);
                                    }
                                } else {
                                    listPhoto.add(picture);
                                }
                                sendDemandBean.setDemandImage(listPhoto);
                                // Coordinates are read from stored preferences and fall back to
                                // empty strings when absent.
                                sendDemandBean.setLongitude(SPUtil.get("longitude", "").toString());
                                sendDemandBean.setLatitude(SPUtil.get("latitude", "").toString());
                                sendDemandBean.setAudit_status("0");
                                // The bean is serialized with Gson and sent as a JSON request
                                // body; the response to this post is what the observer below
                                // receives.
                                RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(sendDemandBean));
                                return apiServer.releaseDemand(postBody);
                            }
                        })
                , new BaseObserver<BaseModel>(view,true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // On success, PictureFileUtils clears its cache directory, a toast is shown and
                // the view is told.
                PictureFileUtils.deleteCacheDirFile(context);
                ToastUtils.SingleToastUtil(context,"\u53d1\u5e03\u6210\u529f");
                iSendDetailsView.success();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.SingleToastUtil(context,msg);
                iSendDetailsView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
