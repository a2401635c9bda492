/*
 * Drives a form that publishes a building material with a category, a thumbnail, detail images and
 * display images. materialClassify loads the category tree and hands the view two parallel lists,
 * first-level categories and their children, and bottomDialog reports a tapped row through
 * selectPos. The two grid adapters show imgDatas and imgSecondDatas, which sendAndUpload later
 * reads. sendAndUpload validates the form and uploads the thumbnail, detail and display images one
 * at a time in that order. It maps the returned server paths back into the request by position,
 * posts it, and reports through sendSuccess or sendError.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MaterialClassifyBean;
import com.talmevan.baselib.bean.UpLoadBean;
import com.talmevan.baselib.model.MaterialClassifyBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.adpater.ImageMoreStyleAdapter;
import com.talmevan.sharedecorations.adpater.ImageMoreStyleSecondAdapter;
import com.talmevan.sharedecorations.bean.ReqSendMaterialBean;
import com.talmevan.sharedecorations.bean.TypeBean;
import com.talmevan.sharedecorations.contract.ISendMaterialView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendMaterialPresenter extends BasePresenter<ISendMaterialView> {

    public String[] problemTypes;
    /**
     * Filled only by materialClassify; index i of this list and index i of typeSecondList describe
     * the same first-level category.
     */
    private ArrayList<TypeBean> typeFirstList = new ArrayList<>(); //第一类的数据
    private ArrayList<ArrayList<TypeBean>> typeSecondList = new ArrayList<>(); //第二类的数据
    /**
     * Raw category entries as returned by materialClassify; childClassifyList holds all of their
     * children, flattened in the same order.
     */
    public List<MaterialClassifyBean.ClassifyListBean> classifyList = new ArrayList<>();
    public List<MaterialClassifyBean.ClassifyListBean.ChildListBean> childClassifyList = new ArrayList<>();
    ISendMaterialView iSendMaterialView;
    private FileUploadUtils fileUploadUtils;
    /**
     * Comma-joined server paths gathered during one sendAndUpload run; it is reset before each
     * run.
     */
    private String picture = "";
    public ImageMoreStyleAdapter imageMoreStyleAdapter;
    public ImageMoreStyleSecondAdapter imageMoreStyleSecondAdapter;
    /**
     * Local paths of the display images shown by the first grid; they are uploaded last.
     */
    public List<String> imgDatas = new ArrayList<>();

    /**
     * Local paths of the detail images shown by the second grid; they are uploaded right after the
     * thumbnail.
     */
    public List<String> imgSecondDatas = new ArrayList<>();


    public SendMaterialPresenter(ISendMaterialView iSendMaterialView, Context context) {
        super(iSendMaterialView, context);
        this.iSendMaterialView = iSendMaterialView;
        fileUploadUtils = new FileUploadUtils(apiServer);

    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        // Three columns with vertical scrolling refused, so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // imgDatas is handed to the adapter, and sendAndUpload reads the same list.
        imageMoreStyleAdapter = new ImageMoreStyleAdapter(context, imgDatas, -1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreStyleAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    public void initSecondAdapter(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageMoreStyleSecondAdapter = new ImageMoreStyleSecondAdapter(context, imgSecondDatas, -1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreStyleSecondAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void bottomDialog(String[] mTypes,String title) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, mTypes, null);
        dialog.title(title).titleTextSize_SP(14.5F).show();
        // A tap closes the sheet first, then passes the tapped index to the view.
        dialog.setOnOperItemClickL((parent, view1, position, id) -> {
            dialog.dismiss();
            iSendMaterialView.selectPos(position);
        });
    }

    public void materialClassify() {
        // Loads the category tree; an empty classify list ends the handler here without calling
        // the view.
        addDisposable(apiServer.materialClassify(),
                new BaseObserver<MaterialClassifyBeanModel>(view, true) {
                    @Override
                    public void onSuccess(MaterialClassifyBeanModel model) {
                        if (ListUtil.isListEmpty(model.getData().getClassifyList()))
                            return;
                        for (MaterialClassifyBean.ClassifyListBean bean : model.getData().getClassifyList())
                            classifyList.add(bean);
                        if (ListUtil.isListEmpty(classifyList)) return;
                        // Every child of every category is appended to childClassifyList, keeping
                        // parent and child order.
                        for (int i = 0; i < classifyList.size(); i++) {
                            for (int j = 0; j < classifyList.get(i).getChildList().size(); j++) {
                                childClassifyList.add(classifyList.get(i).getChildList().get(j));
                            }
                        }

                        // Each first-level category becomes a TypeBean whose id is the category id
                        // and whose cardNo field holds the category name.
                        for (int i = 0; i < classifyList.size(); i++) {
                            TypeBean typeBean = new TypeBean();
                            typeBean.setId(classifyList.get(i).getId());
                            typeBean.setCardNo(classifyList.get(i).getClassifyName());
                            typeFirstList.add(typeBean);
                        }
                        // Builds one child list per category in the same order. For example,
                        // category A with children a1 and a2 and category B with child b1 give
                        // typeFirstList [A, B] and typeSecondList [[a1, a2], [b1]].
                        for (int i = 0; i < classifyList.size(); i++) {
                            ArrayList<TypeBean> typeBeenChild = new ArrayList<>();//创建每一个二级数据
                            for (int j = 0; j < classifyList.get(i).getChildList().size(); j++) {
                                TypeBean typeChild = new TypeBean();
                                String classifyName = classifyList.get(i).getChildList().get(j).getClassifyName();
                                int childId = classifyList.get(i).getChildList().get(j).getId();
                                typeChild.setCardNo(classifyName);
                                typeChild.setId(childId);
                                typeBeenChild.add(typeChild);
                            }
                            typeSecondList.add(typeBeenChild);
                        }
                        // Both lists go to the view together; this is reached only when at least
                        // one category came back.
                        iSendMaterialView.success(typeFirstList, typeSecondList);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure only a toast is shown, and no lists reach the view.
                        ToastUtils.SingleToastUtil(context, message);
                    }
                });
    }

    public void sendAndUpload(String thumbnail, String materialDetImg, String classifyId, String materialPrice, String materialName, String city) {
        List<String> imgDisplayPaths = new ArrayList<>();
        List<String> imgPaths = new ArrayList<>();
        // Checks stop at the first missing input, in this order: category, name, thumbnail, price,
        // display images, detail images.
        if (TextUtils.isEmpty(classifyId)) {
            ToastUtils.SingleToastUtil(context, "请选择材料分类");
            return;
        } else if (TextUtils.isEmpty(materialName)) {
            ToastUtils.SingleToastUtil(context, "请输入材料名称");
            return;

        } else if (TextUtils.isEmpty(thumbnail)) {
            ToastUtils.SingleToastUtil(context, "请选择侧料缩略图");
            return;

        } else if (TextUtils.isEmpty(materialPrice)) {
            ToastUtils.SingleToastUtil(context, "请输入材料价格");
            return;

        }else if(ListUtil.isListEmpty(imgDatas)){
        ToastUtils.SingleToastUtil(context, "请选择材料展示图");
        return;
         }else if(ListUtil.isListEmpty(imgSecondDatas)){
        ToastUtils.SingleToastUtil(context, "请选择材料详情图");
        return;
         }
        // Upload order: thumbnail, detail images, then display images
        imgPaths.add(thumbnail);
        imgPaths.addAll(imgSecondDatas);
        imgPaths.addAll(imgDatas);
        // The stored user's id marks who publishes the material.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        ReqSendMaterialBean reqSendMaterialBean = new ReqSendMaterialBean();
        reqSendMaterialBean.setUserId(String.valueOf(loginUserBean.getId()));
        reqSendMaterialBean.setCity(city);
        reqSendMaterialBean.setClassifyId(classifyId);
        reqSendMaterialBean.setMaterialName(materialName);
        reqSendMaterialBean.setMaterialPrice(materialPrice);

        List<Observable<BaseModel<UpLoadBean>>> uploads = new ArrayList<>();
        // One single-file upload per path, so each returned server path lines up with one local
        // file by position.
        for (String path : imgPaths) {
            List<File> imgFiles = new ArrayList<>();
            imgFiles.add(new File(path));
            Observable<BaseModel<UpLoadBean>> upload = fileUploadUtils.uploadMuiltFile(imgFiles);
            uploads.add(upload);
        }
        // Start collecting uploaded paths from scratch for this attempt
        picture = "";
        // concat runs the uploads one after another in list order on the io scheduler. The map
        // extends picture with each returned path, and lastElement passes on only the final
        // string.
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
                    // Each step reads element 0 and then removes it. With one thumbnail, two
                    // detail images and three display images, the split gives six paths: index 0
                    // becomes the thumbnail, 1 and 2 are joined into the diagram "p1,p2", and the
                    // last three become the display-image list.
                    imgDisplayPaths.addAll(Arrays.asList(picture.split(",")));
                    reqSendMaterialBean.setThumbnail(imgDisplayPaths.get(0));
                    imgDisplayPaths.remove(0);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < imgSecondDatas.size(); i++) {
                        stringBuffer.append(imgDisplayPaths.get(0));
                        // A comma goes only between entries, so none follows the last detail path.
                        if(i < imgSecondDatas.size()-1) {
                            stringBuffer.append(",");
                        }
                        imgDisplayPaths.remove(0);
                    }
                    reqSendMaterialBean.setDiagram(stringBuffer.toString());
                    // What is left after the thumbnail and detail paths is the display-image list,
                    // one entry per path in imgDatas.
                    reqSendMaterialBean.setDisplayImage(imgDisplayPaths);
                    RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(reqSendMaterialBean));
                    return apiServer.releaseMaterial(postBody);
                }), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                // A successful publish clears the picker's cache directory before the view is
                // told.
                PictureFileUtils.deleteCacheDirFile(context);
                ToastUtils.SingleToastUtil(context, "发布成功");
                iSendMaterialView.sendSuccess();
            }

            @Override
            public void onError(String message) {
                // A failed upload or a failed publish call both end here; the message is shown and
                // the view reacts through sendError.
                ToastUtils.SingleToastUtil(context, message);
                iSendMaterialView.sendError();
            }
        });


    }

}
