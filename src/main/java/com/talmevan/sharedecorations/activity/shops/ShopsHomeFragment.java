/*
 * Builds the merchant home screen in onCreateView and hands both RecyclerViews to
 * ShopsHomePresenter, which owns their adapters and answers through showBanners or error. The
 * presenter must already exist when onCreateView runs, because its adapters are set up there and
 * loadList runs straight away. lazyLoad does nothing, so this first load and pull-to-refresh are
 * the only fetches. Banner paths from the server are kept in imageList and prefixed with
 * AppSettings.FILE_HOST both for display and when ImageActivity is opened.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.contract.IShopsHomeView;
import com.talmevan.sharedecorations.presenter.ShopsHomePresenter;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 商家首页: banner, the publish grid (designer, material, decorator, users' demands) and the
 * merchant's own published designers, materials and decorators, each of which can be deleted.
 */
public class ShopsHomeFragment extends BaseMvpFragment<ShopsHomePresenter> implements IShopsHomeView {

    Banner bannerView;
    RecyclerView rlContent;
    RecyclerView rlTitle;
    SwipeRefreshLayout swipeRefreshLayout;
    private List<String> imageList;

    @Override
    protected ShopsHomePresenter createPresenter() {
        // The presenter gets the context that is current when createPresenter is called.
        return new ShopsHomePresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops_home, container, false);
        bannerView = view.findViewById(R.id.banner_view);
        rlContent = view.findViewById(R.id.rl_content);
        rlTitle = view.findViewById(R.id.rl_title);
        swipeRefreshLayout = view.findViewById(R.id.swipes);

        presenter.initContentAdapter(rlContent);
        presenter.initAdapter(rlTitle);
        // Grid order comes from HomeTitleBeanUtils.getShopsHomeContentBeanList().
        presenter.homeContentAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Positions 0 to 2 are fixed. Any other position, 3 or beyond, opens
            // ShopsSendNeedActivity.
            if (position == 0) {
                doAcitivity(SendStyleActivity.class);
            } else if (position == 1) {
                doAcitivity(SendMaterialActivity.class);
            } else if (position == 2) {
                doAcitivity(SendFitmentActivity.class);
            } else {
                doAcitivity(ShopsSendNeedActivity.class);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this::loadList);
        bannerView.setOnBannerListener(position -> {
            // Taps are ignored before the first answer arrives and when the last answer had no
            // banners.
            if (ListUtil.isListEmpty(imageList)) {
                return;
            }
            // All banner URLs joined by ".,,.", opened at the tapped one.
            StringBuilder sb = new StringBuilder();
            // For example, paths a.jpg and b.jpg produce FILE_HOST + "a.jpg.,,." + FILE_HOST +
            // "b.jpg". The separator follows every path except the last.
            for (int i = 0; i < imageList.size(); i++) {
                sb.append(AppSettings.FILE_HOST).append(imageList.get(i));
                if (i < imageList.size() - 1) {
                    sb.append(".,,.");
                }
            }
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putExtra("pic_path", sb.toString());
            // The banner position is used as the index into imageList, so the banners must be
            // shown in imageList's order.
            intent.putExtra("path", AppSettings.FILE_HOST + imageList.get(position));
            startActivity(intent);
        });
        loadList();
        return view;
    }

    /**
     * The section adapter's lists are emptied before a reload; binding refills them from the
     * answer.
     */
    private void loadList() {
        presenter.homeTitleAdapter.getDesigners().clear();
        presenter.homeTitleAdapter.getMaterials().clear();
        presenter.homeTitleAdapter.getDecorators().clear();
        // The refresh spinner is stopped only when the presenter calls back through showBanners or
        // error.
        presenter.getList();
    }

    @Override
    public void showBanners(List<String> banners) {
        // imageList is stored even when empty, so taps check the latest answer. An empty answer
        // does not restart the banner, which keeps showing the images it already had.
        imageList = banners;
        if (!ListUtil.isListEmpty(banners)) {
            bannerView.setImages(banners)
                    .setIndicatorGravity(7)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Loading through the application context ties the Glide request to
                            // the application's lifecycle rather than to the host screen's.
                            GlideUtils.loadImg(context.getApplicationContext(), imageView, 10, AppSettings.FILE_HOST + path);
                        }
                    })
                    .start();
        }
        // The spinner stops whether the answer had banners or not.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void error(String error) {
        swipeRefreshLayout.setRefreshing(false);
        showError(error);
    }

    @Override
    protected void lazyLoad() {

    }
}
