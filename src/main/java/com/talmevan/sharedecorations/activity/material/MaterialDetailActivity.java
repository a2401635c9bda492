/*
 * Shows the detail page of one material, whose id arrives as the "id" intent extra: a banner of
 * display images, the name, the price, a main image and a list of the images named in the diagram
 * field. initData starts the load, and successData answers it by filling the views, the
 * presenter's image list and the merchant data used by the contact button. The contact button
 * opens a chat with that merchant for members and the member centre for everyone else. Tapping the
 * banner opens the image on the current page.
 */
package com.talmevan.sharedecorations.activity.material;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MaterialInfoBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ChatActivity;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.my.MemberCenterActivity;
import com.talmevan.sharedecorations.contract.IMaterialView;
import com.talmevan.sharedecorations.presenter.MaterialPresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

public class MaterialDetailActivity extends BaseMvpActivity<MaterialPresenter> implements IMaterialView {

    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_material_praise)
    TextView tvMaterialPraise;
    @BindView(R.id.iv_metarial_detail)
    ImageView iv_metarial_detail;
    @BindView(R.id.m_image_rv)
    RecyclerView mImageRv;
    /**
     * Merchant of the shown material. successData sets it, and it is sent as JSON to the chat
     * screen.
     */
    private UserBean merchantBean;
    /**
     * The logged-in user, parsed in initData from the JSON that SpDataUtils.getUserModel()
     * returns. Its member flag decides what the contact button opens.
     */
    private LoginUserBean userBean;
    private String name;
    private String headpath;//轮播图片路径
    private static final String TAG = "MaterialDetailActivity";
    private String diagram;

    @Override
    protected MaterialPresenter createPresenter() {
        return new MaterialPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("详情");
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        presenter.materialInfo(getIntentExtra("id"));
        // Attaches presenter.adapter to the image list, which successData later refreshes after
        // refilling presenter.images.
        presenter.initAdapter(mImageRv);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // headpath stays empty until a detail with display images arrives, so banner taps
                // before then are ignored. The same full path is sent under both extras.
                if (!TextUtils.isEmpty(headpath)) {
                    Intent intent = new Intent(MaterialDetailActivity.this, ImageActivity.class);
                    intent.putExtra("pic_path", headpath);
                    intent.putExtra("path", headpath);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick(R.id.tv_relation)
    public void onViewClicked() {
        // merchantBean and name are set only in successData, so a tap before the detail has
        // loaded does nothing.
        if (merchantBean == null) {
            return;
        }
        // Member values "1" and "2" open the chat, passing the merchant as JSON, its name and a
        // fixed identify value. Any other value opens the member centre.
        if (userBean.getIsMember().equals("1") || userBean.getIsMember().equals("2")) {
            doActivity(ChatActivity.class, GsonUtil.GsonString(merchantBean), "content", name, "name", "商家", "identify");

        } else {
            doAcitivity(MemberCenterActivity.class);
        }
    }

    @Override
    public void successData(MaterialInfoBean materialInfoBean) {
        Log.d(TAG, "successData: " + JSON.toJSONString(materialInfoBean));
        // A response without a material changes nothing on screen.
        if (materialInfoBean.getMaterial() != null) {
            if (materialInfoBean.getMaterial().getDiagram() != null) {
                presenter.images.clear();
                diagram = materialInfoBean.getMaterial().getDiagram();
                // diagram is a comma-separated list; for example, "a.jpg,b.jpg" gives two entries
                // in presenter.images. Trailing empty pieces are dropped by split, so "a.jpg,"
                // gives one entry.
                String[] split = diagram.split(",");
                presenter.images.addAll(Arrays.asList(split));
                presenter.adapter.notifyDataSetChanged();
            }
            merchantBean = materialInfoBean.getUser();
            name = presenter.getString(merchantBean.getNickname());
            tvMaterialPraise.setText("价格¥" + materialInfoBean.getMaterial().getMaterialPrice());
            tvMaterialName.setText(presenter.getString(materialInfoBean.getMaterial().getMaterialName()));
            // The main image is loaded from the host prefix plus the whole, unsplit diagram
            // string.
            GlideUtils.loadImg(MaterialDetailActivity.this, iv_metarial_detail, AppSettings.FILE_HOST + materialInfoBean.getMaterial().getDiagram());
            if (!ListUtil.isListEmpty(materialInfoBean.getMaterial().getDisplayImage())) {
                bannerView.setImages(materialInfoBean.getMaterial().getDisplayImage()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each banner page loads its path prefixed with AppSettings.FILE_HOST, the
                        // same prefix that headpath uses.
                        GlideUtils.loadImg(context.getApplicationContext(), imageView, AppSettings.FILE_HOST + path);
                    }
                }).start();
                // headpath follows the page on screen, so tapping the banner opens that image.
                headpath = AppSettings.FILE_HOST + materialInfoBean.getMaterial().getDisplayImage().get(0);
                bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter is 1-based, so page index 2 of 5 images shows 3/5. It
                        // changes only on page changes, not when the banner starts.
                        tvNum.setText((position + 1) + "/" + materialInfoBean.getMaterial().getDisplayImage().size());
                        headpath = AppSettings.FILE_HOST + materialInfoBean.getMaterial().getDisplayImage().get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_detail;
    }
}
