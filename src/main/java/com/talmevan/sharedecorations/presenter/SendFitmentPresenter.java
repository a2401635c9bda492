/*
 * Drives a form that publishes a decorator profile made of one or more case entries. initAdapter
 * must run first: it seeds sendStyleBeanList with one empty case and binds it to a list that does
 * not scroll, whose row taps either open the image picker or delete a case. sendAndUpload
 * validates the fields and the cases, then uploads every local image one at a time. It rebuilds
 * the request from the returned server paths in the same order and posts it, and the outcome goes
 * back to the view through sendSuccess or sendError.
 */
package com.talmevan.sharedecorations.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.SendFitmentAdapter;
import com.talmevan.sharedecorations.bean.ReqSendFitmentBean;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.contract.ISendFitmentView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendFitmentPresenter extends BasePresenter<ISendFitmentView> {

    /**
     * Comma-joined server paths gathered while one sendAndUpload run is uploading; it is reset
     * before each run and read back in that run's final step.
     */
    private String picture = "";
    public SendFitmentAdapter sendFitmentAdapter;
    public List<SendStyleBean> sendStyleBeanList = new ArrayList<>();
    ISendFitmentView iSendFitmentView;
    private FileUploadUtils fileUploadUtils;
    /**
     * Row index of the case whose image button was tapped last; it is set before the picker opens.
     */
    public int tvHeadTxPos;

    public SendFitmentPresenter(ISendFitmentView iSendFitmentView, Context context) {
        super(iSendFitmentView, context);
        this.iSendFitmentView = iSendFitmentView;
        // Uses the base presenter's apiServer, so the uploads and the final publish call go
        // through the same service.
        fileUploadUtils = new FileUploadUtils(apiServer);

    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        // Seeds one empty case so the form opens with a single case row; the empty list passed in
        // becomes that case's display-image list.
        sendStyleBeanList.add(new SendStyleBean(null, null, new ArrayList<>(), null));
        sendFitmentAdapter = new SendFitmentAdapter(sendStyleBeanList);
        // The adapter is given the current case count here and again after each delete, so it
        // stays in step with sendStyleBeanList.
        sendFitmentAdapter.setEditInit(sendStyleBeanList.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            // Vertical scrolling is refused, so this list does not scroll on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sendFitmentAdapter);
        sendFitmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_head:
                    tvHeadTxPos = position;
                    // Casts context to Activity, so the presenter must be created with an Activity
                    // or this tap throws ClassCastException; the picker is asked for one image
                    // under request code 1000.
                    PictureSelectUtils.selectPic(1, (Activity) context, 1000);
                    break;
                case R.id.tv_delete:
                    // The shared list is changed before the adapter is notified, so adapter
                    // positions match the data; for example, deleting row 1 of 3 leaves two cases
                    // and sets the adapter's count to 2.
                    sendStyleBeanList.remove(position);
                    sendFitmentAdapter.setEditInit(sendStyleBeanList.size());
                    sendFitmentAdapter.notifyItemRemoved(position);
                    sendFitmentAdapter.notifyItemRangeChanged(position, 1);
                    break;
            }
        });

    }

    public void sendAndUpload(String name, String headImg, String details, String price, String city, String workType) {
        Map<Integer, List<String>> multiMap = new HashMap<>();
        List<String> imgPaths = new ArrayList<>();
        List<String> imgDisplayPaths = new ArrayList<>();
        // Parsed from the stored user data before any validation; its id becomes the publisher's
        // user id in the request.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);


        // Checks run in a fixed order and stop at the first empty field, so each failed attempt
        // shows only one toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.SingleToastUtil(context, "请输入装修工姓名");
            return;
        } else if (TextUtils.isEmpty(headImg)) {
            ToastUtils.SingleToastUtil(context, "请选择装修工头像");
            return;

        } else if (TextUtils.isEmpty(details)) {
            ToastUtils.SingleToastUtil(context, "请输入装修工介绍");
            return;

        } else if (TextUtils.isEmpty(price)) {
            ToastUtils.SingleToastUtil(context, "请输入施工价格");
            return;

        }

        // An empty case list is refused outright; otherwise each case's display-image count is
        // checked before anything is uploaded.
        if (sendStyleBeanList.size() > 0) {
            for (int i = 0; i < sendStyleBeanList.size(); i++) {
                if (TextUtils.isEmpty(sendStyleBeanList.get(i).getAlName())) {
                    ToastUtils.SingleToastUtil(context, "设计师案例" + (i + 1) + "请输入案例名称");
                }
                int size = sendStyleBeanList.get(i).getAlzsImgList().size();
                if (size > 6) {
                    ToastUtils.SingleToastUtil(context, "设计师案例" + i + "1的案例展示图做多可上传4张");
                    return;
                }
            }
        } else {
            ToastUtils.SingleToastUtil(context, "至少要上传一个设计师案例");
            return;
        }
        ReqSendFitmentBean reqSendFitmentBean = new ReqSendFitmentBean();
        List<ReqSendFitmentBean.CaseListBean> list = new ArrayList<>();

        reqSendFitmentBean.setDecoratorName(name);
        reqSendFitmentBean.setDecoratorInfo(details);
        reqSendFitmentBean.setConstructPrice(price);
        reqSendFitmentBean.setUserId(String.valueOf(loginUserBean.getId()));
        reqSendFitmentBean.setCity(city);
        reqSendFitmentBean.setWorkType(workType);
        imgPaths.add(headImg);


        // Every case needs a name, cover, description and at least one display image, or the whole
        // send stops before any upload. Local paths are put into the request here and are replaced
        // by server paths once the uploads finish.
        for (int i = 0; i < sendStyleBeanList.size(); i++) {
            SendStyleBean sendStyleBean = sendStyleBeanList.get(i);
            if (TextUtils.isEmpty(sendStyleBean.getAlName())
                    || TextUtils.isEmpty(sendStyleBean.getAlfmImg())
                    || TextUtils.isEmpty(sendStyleBean.getAlsmContent())
                    || ListUtil.isListEmpty(sendStyleBean.getAlzsImgList())) {
                ToastUtils.SingleToastUtil(context, "请完善装修工案例内容");
                return;
            }
            ReqSendFitmentBean.CaseListBean caseListBean = new ReqSendFitmentBean.CaseListBean();
            caseListBean.setCaseIntro(sendStyleBean.getAlsmContent());
            caseListBean.setCaseName(sendStyleBean.getAlName());
            caseListBean.setCaseCover(sendStyleBean.getAlfmImg());
            imgPaths.add(sendStyleBean.getAlfmImg());
            caseListBean.setDisplayImage(sendStyleBean.getAlzsImgList());
            // Keyed by case index so that the rebuild step can ask how many display images case i
            // owns.
            multiMap.put(i, sendStyleBean.getAlzsImgList());
            list.add(caseListBean);
        }
        // Upload order: header image, case covers, then each case's display images
        List<Observable<BaseModel<UpLoadBean>>> uploads = new ArrayList<>();
        // Each image becomes its own single-file upload, so every returned server path can be
        // matched back to one local file by its position.
        for (String path : imgPaths) {
            List<File> imgFiles = new ArrayList<>();
            imgFiles.add(new File(path));
            Observable<BaseModel<UpLoadBean>> upload = fileUploadUtils.uploadMuiltFile(imgFiles);
            uploads.add(upload);
        }

        for (List<String> valuesList : multiMap.values()) {
            for (String path : valuesList) {
                List<File> files = new ArrayList<>();
                files.add(new File(path));
                Observable<BaseModel<UpLoadBean>> uploadImgCase = fileUploadUtils.uploadMuiltFile(files);
                uploads.add(uploadImgCase);
            }
        }

        // Start collecting uploaded paths from scratch for this attempt
        picture = "";
        // concat subscribes to the uploads one after another in list order, so the returned paths
        // arrive in the same order as the local files. The map grows picture into a comma-joined
        // string, and lastElement passes on only the final, complete string.
        addDisposable(Observable.concat(uploads)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseModel<UpLoadBean>, String>() {
                    @Override
                    public String apply(@NonNull BaseModel<UpLoadBean> model) {
                        if (TextUtils.isEmpty(picture)) {
                            picture = model.getData().getFilePath();
                        } else {
                            picture += ("," + model.getData().getFilePath());
                        }
                        return picture;
                    }
                })
                .lastElement()
                .flatMapObservable(s -> {
                    // Hand the uploaded paths back out in the same order they were uploaded
                    imgDisplayPaths.addAll(Arrays.asList(picture.split(",")));
                    // Each read takes element 0 and then removes it, so the list works as a queue.
                    // With two cases of three display images each, the split gives 9 paths: index
                    // 0 is the header, 1 and 2 are the two covers, and 3 to 8 are the display
                    // images.
                    reqSendFitmentBean.setDecoratorHeader(imgDisplayPaths.get(0));
                    imgDisplayPaths.remove(0);
                    // Covers come next, one per case, in case order.
                    for (int i = 0; i < list.size(); i++) {
                        ReqSendFitmentBean.CaseListBean caseListBean = list.get(i);
                        String path = imgDisplayPaths.get(0);
                        caseListBean.setCaseCover(path);
                        imgDisplayPaths.remove(0);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ReqSendFitmentBean.CaseListBean caseListBean = list.get(i);
                        List<String> displayImages = new ArrayList<>();
                        // Takes as many paths as case i had local display images, so the counts
                        // stored in multiMap decide where each case's slice ends.
                        for (int j = 0; j < multiMap.get(i).size(); j++) {
                            String path = imgDisplayPaths.get(0);
                            displayImages.add(path);
                            imgDisplayPaths.remove(0);
                        }
                        caseListBean.setDisplayImage(displayImages);
                    }

                    reqSendFitmentBean.setCaseList(list);
                    // The request is serialized to JSON and posted; the result of this call is
                    // what the observer below receives.
                    RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(reqSendFitmentBean));
                    return apiServer.releaseDecorator(postBody);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                // After a successful publish the picker's cache directory is cleared before the
                // view is told.
                PictureFileUtils.deleteCacheDirFile(context);
                ToastUtils.SingleToastUtil(context, "发布成功");
                iSendFitmentView.sendSuccess();
            }

            @Override
            public void onError(String message) {
                // A failure in any upload or in the publish call ends here; the message is shown
                // and the view reacts through sendError.
                ToastUtils.SingleToastUtil(context, message);
                iSendFitmentView.sendError();
            }
        });


    }


}
