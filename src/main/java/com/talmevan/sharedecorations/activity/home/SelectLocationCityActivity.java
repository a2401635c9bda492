/*
 * Lets the user pick a city, either the current one, read from SPUtil "city" (default 合肥), or one
 * of a fixed list of sixteen. Picking stores the city back under "city" and returns it to the
 * caller. A SplashPresenter is created only because the base activity needs a presenter; loginOk
 * does nothing.
 */
package com.talmevan.sharedecorations.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.SelectCityAdapter;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市
 * Started for a result (1007) from the home page's location label through MainActivity. The
 * picked city is stored as SPUtil "city" and handed back as the "result" extra; back without a
 * pick returns nothing.
 */
public class SelectLocationCityActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    /**
     * 热门城市
     */
    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "合肥", "杭州", "南京", "苏州",
            "武汉", "长沙", "郑州", "济南", "成都", "西安", "福州", "芜湖"
    };

    /**
     * Filled once from CITIES in initView, and read by the item click to find the picked city.
     */
    private List<String> cityList = new ArrayList<>();

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void loginOk() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_city;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("选择城市");
        // currentCity is fixed when the screen opens, so a tap on the current-city label returns
        // that value even if another screen changed "city" meanwhile.
        String currentCity = SPUtil.get("city", "合肥").toString();

        TextView currentCityTv = findViewById(R.id.m_current_city_tv);
        currentCityTv.setText(currentCity);
        // Tapping the current city saves the same value again and still returns RESULT_OK.
        currentCityTv.setOnClickListener(v -> selectCity(currentCity));

        cityList.addAll(Arrays.asList(CITIES));
        RecyclerView cityRv = findViewById(R.id.m_city_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityRv.setLayoutManager(linearLayoutManager);
        SelectCityAdapter adapter = new SelectCityAdapter(cityList, currentCity);
        cityRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> selectCity(cityList.get(position)));
    }

    private void selectCity(String city) {
        // An empty name is ignored, so the screen stays open with no result set.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        SPUtil.put("city", city);
        Intent intent = new Intent();
        // The result is set before finish() so the caller receives it with the "result" extra.
        setResult(RESULT_OK, intent.putExtra("result", city));
        finish();
    }
}
