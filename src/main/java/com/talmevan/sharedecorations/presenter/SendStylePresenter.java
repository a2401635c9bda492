/*
 * Collects a designer profile with tags and one or more case entries, uploads every picked image,
 * then posts the profile as JSON. The case list starts with one blank SendStyleBean, and its
 * adapter lets a row be deleted or have an image picked, storing the row in tvHeadTxPos before the
 * picker opens with request code 1000. sendAndUpload validates the form, fills a ReqSendStyleBean,
 * uploads the avatar, case covers and display images one file at a time in sequence, joins the
 * returned paths in picture, and hands them out by position before calling releaseDesigner.
 * Success clears the picture cache and calls sendSuccess; failure toasts the message and calls
 * sendError.
 */
package com.talmevan.sharedecorations.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.UploadModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.SendStyleAdapter;
import com.talmevan.sharedecorations.adpater.TagAdapter;
import com.talmevan.sharedecorations.bean.ReqSendStyleBean;
import com.talmevan.sharedecorations.bean.SendStyleBean;
import com.talmevan.sharedecorations.contract.ISendStyleView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.PictureSelectUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布设计
 */

public class SendStylePresenter extends BasePresenter<ISendStyleView> {
    public SendStyleAdapter sendStyleAdapter;
    public TagAdapter tagAdapter;
    /**
     * Rows of the case list, shared with SendStyleAdapter; sendAndUpload reads each row's name,
     * cover, description and display images from here.
     */
    public List<SendStyleBean> sendStyleBeanList = new ArrayList<>();
    /**
     * Row whose head image view was last tapped; set just before the picker opens.
     */
    public int tvHeadTxPos;
    /**
     * Tag texts shown by TagAdapter and later joined into designer_lable.
     */
    public List<String> tagList = new ArrayList<>();
    ISendStyleView iSendStyleView;
    private String picture = "";
    private FileUploadUtils fileUploadUtils;

    public SendStylePresenter(ISendStyleView view, Context context) {
        super(view, context);
        iSendStyleView = view;
        // The upload helper reuses the presenter's apiServer.
        fileUploadUtils = new FileUploadUtils(apiServer);
    }


    //底部案例适配器
    public void initAdapter(RecyclerView view) {
        // Seeds one blank case so the form opens with one row; its display image list is an empty
        // list, not null.
        sendStyleBeanList.add(new SendStyleBean(null, null, new ArrayList<>(), null));
        sendStyleAdapter = new SendStyleAdapter(sendStyleBeanList);
        // setEditInit is given the row count, and is called again after each delete to stay in
        // step.
        sendStyleAdapter.setEditInit(sendStyleBeanList.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(sendStyleAdapter);
        sendStyleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_delete:
                    // Removal happens in the list first so the count passed to setEditInit already
                    // excludes the row.
                    sendStyleBeanList.remove(position);
                    // The notify below drops the row; the RecyclerView removes its child itself.
                    sendStyleAdapter.setEditInit(sendStyleBeanList.size());
                    sendStyleAdapter.notifyItemRemoved(position);
                    // Refreshes the one row that moved up into the removed slot.
                    sendStyleAdapter.notifyItemRangeChanged(position, 1);
                    break;
                case R.id.iv_head:
                    tvHeadTxPos = position;
                    // Picks one image with request code 1000; context must be an Activity or this
                    // cast throws ClassCastException.
                    PictureSelectUtils.selectPic(1, (Activity) context, 1000);
                    break;
            }
        });
    }

    //适配器
    public void initTagAdapter(RecyclerView view) {
        tagAdapter = new TagAdapter(context, tagList);
        // Lays tags out three per row with scrolling disabled, like the case list.
        view.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        view.setAdapter(tagAdapter);
    }

    /**
     * Never read or changed.
     */
    int count = 0;

    /**
     * desiImage and all case images are local file paths; they are uploaded and replaced by server
     * paths before the request is sent.
     */
    public void sendAndUpload(String designerName, String desiImage, String styleDesign, String city, String price) {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        List<String> pathList = new ArrayList<>();
        Map<Integer, List<String>> caseImagesMap = new HashMap<>();
        List<String> uploadedPaths = new ArrayList<>();
        // Checks run in this order and stop at the first failure with a toast; city is not
        // checked.
        if (TextUtils.isEmpty(designerName)) {
            ToastUtils.SingleToastUtil(context, "请输入设计师姓名");
            return;
        } else if (TextUtils.isEmpty(price)) {
            ToastUtils.SingleToastUtil(context, "请输入设计价格");
            return;
        } else if (TextUtils.isEmpty(desiImage)) {
            ToastUtils.SingleToastUtil(context, "请选择设计师头像");
            return;
        } else if (TextUtils.isEmpty(styleDesign)) {
            ToastUtils.SingleToastUtil(context, "请输入设计风格");
            return;
        } else if (ListUtil.isListEmpty(tagList)) {
            ToastUtils.SingleToastUtil(context, "请输入设计标签");
            return;
        } else if (sendStyleBeanList.size() > 0) {
            for (int i = 0; i < sendStyleBeanList.size(); i++) {
                if (TextUtils.isEmpty(sendStyleBeanList.get(i).getAlName())) {
                    ToastUtils.SingleToastUtil(context, "设计师案例" + (i + 1) + "请输入案例名称");
                }
                if (sendStyleBeanList.get(i).getAlzsImgList().size() > 6) {
                    ToastUtils.SingleToastUtil(context, "设计师案例" + (i + 1) + "的案例展示图做多可上传4张");
                    return;
                }
            }
        } else {
            ToastUtils.SingleToastUtil(context, "至少要上传一个设计师案例");
            return;
        }
        ReqSendStyleBean reqSendStyleBean = new ReqSendStyleBean();
        List<ReqSendStyleBean.CaseListBean> caseListBeans = new ArrayList<>();
        if (!ListUtil.isListEmpty(tagList)) {
            // Joins tags with commas and no trailing comma: [modern, wood] gives modern,wood.
            StringBuffer tags = new StringBuffer();
            for (int j = 0; j < tagList.size(); j++) {
                tags.append(tagList.get(j));
                if (j < tagList.size() - 1) {
                    tags.append(",");
                }
            }
            reqSendStyleBean.setDesigner_lable(tags.toString());
        }
        // Both relevance_id and userId carry the signed-in user's id.
        reqSendStyleBean.setRelevance_id(String.valueOf(loginUserBean.getId()));
        reqSendStyleBean.setPrice(price);
        reqSendStyleBean.setDesignerName(designerName);
        reqSendStyleBean.setDesignStyle(styleDesign);
        reqSendStyleBean.setUserId(String.valueOf(loginUserBean.getId()));
        reqSendStyleBean.setCity(city);
        // pathList order is the upload order: avatar first, then one cover per case in row order.
        pathList.add(desiImage);
        for (int i = 0; i < sendStyleBeanList.size(); i++) {
            SendStyleBean sendStyleBean = sendStyleBeanList.get(i);
            // Each case needs a name, cover, description and at least one display image; one
            // incomplete case aborts the whole send before anything is uploaded.
            if (TextUtils.isEmpty(sendStyleBean.getAlName())
                    || TextUtils.isEmpty(sendStyleBean.getAlfmImg())
                    || TextUtils.isEmpty(sendStyleBean.getAlsmContent())
                    || ListUtil.isListEmpty(sendStyleBean.getAlzsImgList())) {
                ToastUtils.SingleToastUtil(context, "请完善设计师案例内容");
                return;
            }
            ReqSendStyleBean.CaseListBean caseListBean = new ReqSendStyleBean.CaseListBean();
            caseListBean.setCaseIntro(sendStyleBean.getAlsmContent());
            caseListBean.setCaseName(sendStyleBean.getAlName());
            // Cover and display images hold local paths here and are overwritten with uploaded
            // paths once the uploads finish.
            caseListBean.setCaseCover(sendStyleBean.getAlfmImg());
            pathList.add(sendStyleBean.getAlfmImg());
            caseListBean.setDisplayImage(sendStyleBean.getAlzsImgList());
            // Keyed by row index so the distribution step can look up how many display images case
            // p had.
            caseImagesMap.put(i, sendStyleBean.getAlzsImgList());
            caseListBeans.add(caseListBean);
        }
        // 头像、各案例封面依次上传，之后按案例顺序上传展示图
        List<Observable<UploadModel>> uploads = new ArrayList<>();
        // Each file gets its own upload Observable, so one response comes back per image.
        for (String path : pathList) {
            List<File> files = new ArrayList<>();
            files.add(new File(path));
            uploads.add(fileUploadUtils.uploadMuiltFile(files));
        }
        for (List<String> caseImages : caseImagesMap.values()) {
            for (String path : caseImages) {
                List<File> files = new ArrayList<>();
                files.add(new File(path));
                uploads.add(fileUploadUtils.uploadMuiltFile(files));
            }
        }
        // Start collecting uploaded paths from scratch for this attempt
        picture = "";
        // concat subscribes to the uploads one after another, so responses arrive in list order
        // and line up with pathList followed by the display images; any failed upload ends the
        // chain.
        addDisposable(Observable.concat(uploads)
                .subscribeOn(Schedulers.io())
                .map(uploadModel -> {
                    // picture is a field, cleared before this run, so only this send's paths
                    // are joined and the indexes below hold.
                    if (TextUtils.isEmpty(picture)) {
                        picture = uploadModel.getData().getFilePath();
                    } else {
                        picture = picture + "," + uploadModel.getData().getFilePath();
                    }
                    return picture;
                })
                .lastElement()
                .flatMapObservable(s -> {
                    // With two cases having 2 and 1 display images, picture holds 6 paths: the
                    // first is the header, the next two the covers of case 0 and case 1, then two
                    // go to case 0 and one to case 1.
                    uploadedPaths.addAll(Arrays.asList(picture.split(",")));
                    reqSendStyleBean.setDesignerHeader(uploadedPaths.get(0));
                    // Removing the head after each use keeps index 0 as the next unassigned path.
                    uploadedPaths.remove(0);
                    for (int j = 0; j < caseListBeans.size(); j++) {
                        caseListBeans.get(j).setCaseCover(uploadedPaths.get(0));
                        uploadedPaths.remove(0);
                    }
                    for (int p = 0; p < caseListBeans.size(); p++) {
                        List<String> displayImages = new ArrayList<>();
                        // The count per case comes from caseImagesMap, so each case gets back as
                        // many uploaded paths as it had local images.
                        for (int q = 0; q < caseImagesMap.get(p).size(); q++) {
                            displayImages.add(uploadedPaths.get(0));
                            uploadedPaths.remove(0);
                        }
                        caseListBeans.get(p).setDisplayImage(displayImages);
                    }
                    reqSendStyleBean.setCaseList(caseListBeans);
                    // The whole request is sent as a JSON body serialized from reqSendStyleBean by
                    // Gson.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(reqSendStyleBean));
                    // This response is what the observer receives; the uploads alone never reach
                    // onSuccess.
                    return apiServer.releaseDesigner(body);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                //清理缓存图片
                PictureFileUtils.deleteCacheDirFile(context);
                // Shown after the cached picker files are cleared, then the view is told the send
                // succeeded.
                ToastUtils.SingleToastUtil(context, "发布成功");
                iSendStyleView.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                // The same path handles upload and release failures: the message is shown and the
                // view is told to recover.
                ToastUtils.SingleToastUtil(context, msg);
                iSendStyleView.sendError();
            }
        });
    }

    @Override
    public void onDestroy() {

    }


}
