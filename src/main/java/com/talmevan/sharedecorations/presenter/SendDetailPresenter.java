/*
 * Fetches a demand's details by id for the view and shows its images in a three-column grid that
 * does not scroll vertically on its own. Tapping an image opens ImageActivity with two extras. One
 * holds every image URL in imgList, each prefixed with AppSettings.FILE_HOST and joined into one
 * string. The other holds the tapped image's own URL.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.SendDetailsModel;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.ImageMoreShowAdapter;
import com.talmevan.sharedecorations.contract.ISendDetailView;

import java.util.ArrayList;
import java.util.List;

public class SendDetailPresenter extends BasePresenter<ISendDetailView> {
    ISendDetailView iSendDetailView;
    public ImageMoreShowAdapter imageMoreShowAdapter;
    public List<String> imgList = new ArrayList<>();

    public SendDetailPresenter(ISendDetailView view, Context context) {
        super(view, context);
        iSendDetailView = view;
    }

    public void initAdapter(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        imageMoreShowAdapter = new ImageMoreShowAdapter(context, imgList, -1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreShowAdapter);
        imageMoreShowAdapter.setOnItemClickListener(new ImageMoreShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // Joins the full list in order, with ".,,." between entries and none after the
                // last. For imgList ["a.jpg", "b.jpg"] the extra is FILE_HOST + "a.jpg" + ".,,." +
                // FILE_HOST + "b.jpg".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imgList.size(); i++) {
                    stringBuffer.append(AppSettings.FILE_HOST);
                    stringBuffer.append(imgList.get(i));
                    if (i < imgList.size() - 1) {
                        stringBuffer.append(".,,.");
                    }
                }
                intent.putExtra("pic_path", stringBuffer.toString());
                // The click position is used directly as an index into imgList to build the tapped
                // image's URL.
                intent.putExtra("path", AppSettings.FILE_HOST + imgList.get(position));
                context.startActivity(intent);
            }
        });
    }

    public void getDemandDetail(String id) {
        // Calls getDemandDetails and reads SendDetailsModel, unlike SendDetailLookPresenter, which
        // calls getDemandDetail.
        addDisposable(apiServer.getDemandDetails(id), new BaseObserver<SendDetailsModel>(view, true) {
            @Override
            public void onSuccess(SendDetailsModel sendDetailModel) {
                // A null model reaches neither success nor error; failures are shown as a toast
                // and also passed to the view.
                if (sendDetailModel != null) {
                    iSendDetailView.success(sendDetailModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.SingleToastUtil(context, msg);
                iSendDetailView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
