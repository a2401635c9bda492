/*
 * Shows the designers linked to the logged-in user in a paged list and opens a designer's header
 * image in ImageActivity. initStylistAdapter binds MsgDesignerAdapter over the list field and
 * handles child-view clicks. myDesigner fetches one page filtered by auditStatus and appends it to
 * that list. myZd sends a useType and tableId request and reports only success or error. Both
 * requests take the user id from the login JSON stored through SpDataUtils.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.MsgDesignerAdapter;
import com.talmevan.sharedecorations.contract.IMsgDesignerView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class IMsgDesignerPresenter extends BasePresenter<IMsgDesignerView> {

    IMsgDesignerView iMsgDesignerView;
    public MsgDesignerAdapter adapter;
    /**
     * Designers collected so far; myDesigner appends each non-empty page and nothing in this class
     * clears it.
     */
    public List<MyDesignerBean.DesignerListBean> list=new ArrayList<>();

    public IMsgDesignerPresenter(IMsgDesignerView iMsgDesignerView, Context context) {
        super(iMsgDesignerView, context);
        this.iMsgDesignerView = iMsgDesignerView;
    }


    public void initStylistAdapter(RecyclerView rvComments) {
        adapter = new MsgDesignerAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setAdapter(adapter);

        // Fires for any child-view click the adapter reports; both extras carry the same URL, the
        // header path prefixed with AppSettings.FILE_HOST.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("pic_path", AppSettings.FILE_HOST + list.get(position).getDesignerHeader());
                intent.putExtra("path", AppSettings.FILE_HOST + list.get(position).getDesignerHeader());
                context.startActivity(intent);
            }
        });

    }

    /**
     * pageNum is passed through unchanged; the caller decides which page to ask for next.
     */
    public void myDesigner(String auditStatus,int pageNum) {
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.myDesigner(String.valueOf(loginUserBean.getId()),auditStatus,pageNum),new BaseObserver<BaseModel<MyDesignerBean>>(view,true){
            @Override
            public void onSuccess(BaseModel<MyDesignerBean> data) {
                boolean hasNextPage = false;
                // An empty page is still reported, with hasNextPage false, and the list is left as
                // it was.
                if (ListUtil.isListEmpty(data.getData().getDesignerList())) {
                    iMsgDesignerView.list(data.getData().getDesignerList(), hasNextPage);
                    return;
                }
                // Exactly 10 items means another page may exist: 10 gives true, 9 gives false.
                hasNextPage = data.getData().getDesignerList().size() == 10;
                list.addAll(data.getData().getDesignerList());
                // The view receives only the new page, not the accumulated list.
                iMsgDesignerView.list(data.getData().getDesignerList(), hasNextPage);

            }

            @Override
            public void onError(String error) {
                iMsgDesignerView.error(error);
            }
        });
    }

    public void myZd(String useType,String tableId) {
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // User id, useType and tableId all go out as strings; on success the view only learns that
        // the call worked.
        addDisposable(apiServer.myZd(String.valueOf(loginUserBean.getId()),useType,tableId),new BaseObserver<BaseModel>(view,true){
            @Override
            public void onSuccess(BaseModel data) {
                iMsgDesignerView.success();
            }

            @Override
            public void onError(String error) {
                iMsgDesignerView.error(error);
            }
        });
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
