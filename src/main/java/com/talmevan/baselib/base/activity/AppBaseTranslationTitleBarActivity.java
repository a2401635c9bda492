/*
 * Base activity that wraps each subclass layout in a shared title-bar layout. Every setContentView
 * overload first calls setupViews, which installs activity_title, locks portrait, sets up the
 * status bar and looks up the title widgets. It then places the subclass content inside
 * layout_content. Title helpers show, hide or set text on the back button, title, right text and
 * right image, and route clicks to overridable hooks such as onBackward, onclickRightImage and
 * clickRightTextView. When the content contains root_load_view, the load methods drive a loading
 * overlay whose text retries through resLoad. Widget fields stay null until setContentView runs,
 * so helpers without a null check must be called after it.
 */
package com.talmevan.baselib.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talmevan.baselib.R;
import com.talmevan.baselib.utils.AppManager;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.StatusBarUtil;
import com.talmevan.baselib.weight.ProgressDiglogUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AppBaseTranslationTitleBarActivity extends RxFragmentActivity {

    /**
     * Frame inside activity_title that holds the subclass layout. It is reassigned by each
     * setupViews call.
     */
    private FrameLayout mContentLayout;
    private TextView mTitleTextView;
    private TextView mRightTextView;
    protected ImageView mImageRight;
    public TextView mBackwardButton;
    private ImageView left_image;
    private TextView tv_load;
    private ProgressBar progress_view;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView rightTextView;
    public View load_view;
    public View title_root;
    private View find_rg;
    private int type = 0;
    private View rootLoadView;

    /**
     * Created in onCreate. showLoadingDialog recreates it if it is null.
     */
    public ProgressDiglogUtils progressDiglogUtils;

    /**
     * Subclasses add their subscriptions here, and onDestroy disposes them. RxJava disposes
     * anything added to a CompositeDisposable that is already disposed, so additions after
     * onDestroy are cancelled at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set. Subclasses call
        // setContentView after super.onCreate, so this runs first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        progressDiglogUtils = new ProgressDiglogUtils(this);


    }

    /**
     *  设置左边返回背景图
     * @param isVisible
     */
    protected void showBackwardView(boolean isVisible) {
        // If this is called before setContentView, it does nothing instead of throwing.
        if (this.mBackwardButton != null) {
            if (isVisible) {
                this.mBackwardButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the bar, unlike the GONE used by
                // hideLeftBack and setLeftImage.
                this.mBackwardButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * use to  set hide left_image change image “x”
     */
    public void setLeftImage(int imageRes) {

        if (left_image != null) {
            // Assumes the title layout has already been set up; if left_image was found,
            // mBackwardButton was also looked up and is expected to be non-null.
            mBackwardButton.setVisibility(View.GONE);
            left_image.setImageResource(imageRes);
            left_image.setVisibility(View.VISIBLE);
            // The image finishes the activity through onLeftImageClick, not onBackward, so
            // overriding onBackward does not change what the image does.
            left_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftImageClick();

                }
            });
        }
    }

    public void settype(int type) {
        this.type = type;
    }

    /**
     * use to  click back image or close view
     */
    private void onLeftImageClick() {
        finish();
    }


    /**
     * use to  get title high 可以动态设置一些控件的位置
     * @return
     */
    public int getTitleHigh() {
        // getMeasuredHeight is 0 until a layout pass has measured the bar, so calling this from
        // onCreate gives 0. Call it after layout, for example from a posted Runnable.
        return findViewById(R.id.rl_title).getMeasuredHeight();
    }

    /**
     * Hook with an empty default, run when the image installed by setRightImage is tapped.
     */
    public void onclickRightImage() {

    }


    /**
     *  设置右边文字
     * @param text
     * @param isVisible
     */
    protected void showRightView(String text, boolean isVisible) {
        if (this.mRightTextView != null) {
            if (isVisible) {
                this.mRightTextView.setVisibility(View.VISIBLE);
                this.mRightTextView.setText(text);
            } else {
                this.mRightTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     *  设置右侧背景不同的文字
     * @param background
     * @param isVisible
     */
    protected void showRightView(int background, boolean isVisible) {
        if (this.mRightTextView != null) {
            if (isVisible) {
                this.mRightTextView.setVisibility(View.VISIBLE);
                this.mRightTextView.setBackgroundResource(background);
            } else {
                this.mRightTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hook with an empty default, run when the text installed by setRightTextView is tapped.
     */
    public void clickRightTextView() {

    }

    /**
     *  设置右侧图标
     * @param image
     * @param isVisible
     */
    protected void setRightImage(int image, boolean isVisible) {
        if (this.mImageRight != null) {
            if (isVisible) {
                this.mImageRight.setVisibility(View.VISIBLE);
                this.mImageRight.setImageResource(image);
                // Each visible call replaces the previous listener.
                this.mImageRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickRightImage();
                    }
                });
            } else {
                this.mImageRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void setHideRefreshView() {
        // swipeRefreshLayout is public and is never assigned here, so a subclass must set it
        // before calling this.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     *  点击左返回
     * @param view
     */
    protected void onBackward(View view) {
        // Override this to change what the left button does. The default closes the activity.
        finish();
    }

    @Override
    public void setTitle(int titleId) {
        // Only sets the text. Unlike the CharSequence overload, it does not make a hidden title or
        // bar visible again.
        this.mTitleTextView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Shows both the text and the whole bar, undoing hideTitle.
        this.mTitleTextView.setVisibility(View.VISIBLE);
        title_root.setVisibility(View.VISIBLE);
        this.mTitleTextView.setText(title);
    }

    public void setTitleSize(float size) {
        this.mTitleTextView.setTextSize(size);

    }

    public void hintTextString() {
        this.mTitleTextView.setVisibility(View.GONE);
        find_rg.setVisibility(View.VISIBLE);

    }

    @Override
    public void setTitleColor(int textColor) {
        this.mTitleTextView.setTextColor(textColor);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Replaces the window content with a fresh activity_title on every call, so calling
        // setContentView again rebuilds the bar and drops earlier title settings.
        setupViews();

        this.mContentLayout.removeAllViews();
        // Passing mContentLayout as root attaches the inflated layout, so its root LayoutParams
        // are FrameLayout params.
        View.inflate(this, layoutResID, this.mContentLayout);
        load_view = findViewById(R.id.root_load_view);
        rootLoadView = findViewById(R.id.root_load_view);
        // load_view and rootLoadView both hold the optional root_load_view; when the layout lacks it,
        // startLoad, loadSuccess and loadEmply will throw.
        onContentChanged();
        if (load_view != null) {
            tv_load = this.findViewById(R.id.tv_load);
            progress_view = this.findViewById(R.id.pro_load);
            // Tapping retries through resLoad and startLoad. startLoad makes the text
            // non-clickable, so taps during loading do nothing.
            tv_load.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resLoad();
                }
            });

        }
        // Binds only after the content is inflated, so ButterKnife can find the subclass views.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        // Like setContentView(int), these overloads install the title layout first and put the
        // view into its content frame.
        setupViews();
        // Unlike the layout-id overload, these do not look up the load overlay or bind
        // ButterKnife.
        this.mContentLayout.removeAllViews();
        this.mContentLayout.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        setupViews();
        this.mContentLayout.removeAllViews();
        this.mContentLayout.addView(view, params);
        onContentChanged();
    }

    /**
     *  设置右侧文字
     *  @param  text 字符串
     *  @param  color 颜色
     */
    public void setRightTextView(String text, String color) {
        rightTextView.setVisibility(View.VISIBLE);
        // The size is reset to 15 on every call. Call setRightTextViewSize afterwards to change
        // it.
        rightTextView.setTextSize(15);
        rightTextView.setText(text);
        if (color != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on unknown strings. A null color keeps the current one.
            rightTextView.setTextColor(Color.parseColor(color));
        }
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightTextView();
            }
        });
    }

    public String getRightText() {
        String str = "";
        // Returns "" before setContentView has looked up the view.
        if (rightTextView != null) {
            str = rightTextView.getText().toString();
        }
        return str;
    }

    public void setRightTextViewSize(float size) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextSize(size);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void setupViews() {
        // Makes the shared frame the window content. All subclass content goes into its
        // layout_content.
        super.setContentView(R.layout.activity_title);
        // 设置屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 沉浸式状态栏的代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_STABLE alone does not extend content under the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getResources().getColor(R.color.appColor1));// 电量 导航情况栏 颜色问题

        }
        StatusBarUtil.setStatusBarLightMode(getWindow());

        title_root = findViewById(R.id.root_title);

        this.mContentLayout = findViewById(R.id.layout_content);
        this.mContentLayout.setBackgroundColor(Color.TRANSPARENT);

        this.mTitleTextView = findViewById(R.id.text_title);
        rightTextView = findViewById(R.id.title_ensure);
        this.mImageRight = findViewById(R.id.img_trash);
        this.mBackwardButton = findViewById(R.id.button_backward);
        this.left_image = findViewById(R.id.left_image);
        // Taps go through onBackward, so subclasses can intercept the back button.
        this.mBackwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackward(v);
            }
        });

    }

    /**
     *  设置左侧文字
     * @param text
     */
    public void setLeftTextView(String text) {
        // Sets a fixed size of 12 and makes the button visible even if hideLeftBack hid it.
        mBackwardButton.setTextSize(12);
        mBackwardButton.setVisibility(View.VISIBLE);
        mBackwardButton.setText(text);
    }



    /**
     *  关闭键盘
     */
    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS does not hide a keyboard that was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideLeftBack() {
        mBackwardButton.setVisibility(View.GONE);
    }

    public void hideTitle() {
        title_root.setVisibility(View.GONE);
    }

    public void showTitle() {
        title_root.setVisibility(View.VISIBLE);
    }

    public static void doAcitivity(Intent intent, Activity activity) {
        activity.startActivity(intent);
    }


    public void doAcitivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The target reads the value with getIntentIntExtra("statue").
     */
    public void doAcitivity(Class cls, int statue) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("statue", statue);

        startActivity(intent);
    }

    public void doAcitivity(Intent intent) {
        startActivity(intent);
    }

    public void doAcitivityForResultCode(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {//取消RxJava订阅
            // dispose cancels every held subscription. The following clear empties the container.
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        // Unregisters before super.onDestroy, matching addActivity in onCreate.
        AppManager.getInstance().removeActivity(this);

        super.onDestroy();
    }

    public void resLoad() {
        startLoad();
    }

    public void loadFail() {
        // Leaves the overlay visible, hides the spinner and makes the text tappable so it can
        // retry.
        tv_load.setClickable(true);
        tv_load.setText("点击重新加载");

        progress_view.setVisibility(View.GONE);
    }

    public void loadSuccess() {

        // Hides the whole overlay, spinner and text together.
        rootLoadView.setVisibility(View.GONE);
    }

    public void startLoad() {
        // Disabling clicks first stops repeated taps from restarting a load that is already
        // running.
        tv_load.setClickable(false);
        rootLoadView.setVisibility(View.VISIBLE);
        tv_load.setText("正在加载");
        progress_view.setVisibility(View.VISIBLE);
    }

    public void loadEmply() {

        // Like loadFail, but it also shows the overlay, so it works even after loadSuccess hid it.
        // Tapping retries.
        tv_load.setClickable(true);
        tv_load.setText("暂无数据");
        rootLoadView.setVisibility(View.VISIBLE);
        progress_view.setVisibility(View.GONE);
    }

    public void doActivity(Class<?> cls, String value, String key, String value2, String key2) {
        Intent intent = new Intent(this, cls);
        // Each key comes after its value in the parameter list.
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, String value, String key, String value2, String key2, String value3, String key3) {
        Intent intent = new Intent(this, cls);
        // Each key follows its value, as in the two-pair overload.
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, String value, String key, String value2, String key2, String value3, String key3, String value4, String key4) {
        Intent intent = new Intent(this, cls);
        // Same pairing: value, then key, four times.
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, String value, String key, int value2, String key2) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        // The second value is put as an int extra, so the target must read it with getIntExtra.
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, String value, String key) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, int value, String key) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void doActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        // Despite the name, this starts for a result.
        startActivityForResult(intent, requestCode);
    }

    public void showtoast(String message) {
        // Uses the application context, so the toast does not hold this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public String getText(TextView tv){
        return tv.getText().toString();
    }
    public String getText(EditText tv){
        return tv.getText().toString();
    }

    public String getIntentExtra(String key){
        // Returns null when the key is absent.
        return  getIntent().getStringExtra(key);
    }
    public int getIntentIntExtra(String key) {
        // Returns -1 when the key is absent or the extra is not an int.
        return getIntent().getIntExtra(key, -1);
    }


    /**
     * 隐藏加载进度框
     */
    public void closeLoadingDialog() {
        // Dismisses only a dialog that is showing. Calling it when nothing is open does nothing.
        if (progressDiglogUtils != null && progressDiglogUtils.isShowing()) {
            progressDiglogUtils.dismiss();
        }
    }

    /**
     * 显示加载进度框
     */
    public void showLoadingDialog(String message, boolean canCancel) {
        // Recreates the dialog if it is null, so showing always works.
        if (progressDiglogUtils == null)
            progressDiglogUtils = new ProgressDiglogUtils(this);
        progressDiglogUtils.showLoadDialog(message, canCancel);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open dialog when the window detaches, so it is not left attached to an
        // activity that is going away.
        closeLoadingDialog();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils handles the result before the framework's default handling runs.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
