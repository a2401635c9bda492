/*
 * Splits the "pic_path" extra into URLs, drops empty pieces, and pages through them in a ViewPager
 * at full screen. It starts at the index of "path", and the "n/total" label follows page changes.
 * An empty or missing "pic_path" shows a toast and closes the screen. Saving loads the chosen URL
 * as a bitmap with Glide, inserts it into MediaStore's images and reports the outcome in a toast.
 */
package com.talmevan.sharedecorations.activity.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.adpater.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 图片查看
 * Full-screen pager over the images of "pic_path" (one URL, or several joined by ".,,."), opened
 * at "path" when that is one of them, else at the first. Tap closes, long press offers saving.
 */
public class ImageActivity extends Activity {

    /**
     * The separator the callers put between URLs in "pic_path".
     */
    private static final String SEPARATOR = ".,,.";

    private ViewPager mViewPager;
    private TextView mIndexTv;
    /**
     * Holds only non-empty URLs, in the order they appear in "pic_path".
     */
    private List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image);
        mViewPager = findViewById(R.id.m_image_vp);
        mIndexTv = findViewById(R.id.m_image_index_tv);

        String picPath = getIntent().getStringExtra("pic_path");
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(picPath)) {
            // split takes a regular expression, where "." matches any character, so the separator
            // is quoted. "u1.,,.u2" gives ["u1", "u2"].
            for (String url : picPath.split(Pattern.quote(SEPARATOR))) {
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
        }
        if (urls.isEmpty()) {
            Toast.makeText(getApplicationContext(), "暂无图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // indexOf needs an exact string match. A "path" missing from the list gives -1, which
        // becomes 0, and an empty "path" starts at 0 directly.
        int current = TextUtils.isEmpty(path) ? 0 : urls.indexOf(path);
        if (current < 0) {
            current = 0;
        }

        mViewPager.setAdapter(new MyViewPagerAdapter(this, urls));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Opening at page 0 fires no page-change callback, so the label is set by a direct call
        // here too.
        mViewPager.setCurrentItem(current, false);
        showIndex(current);
    }

    /**
     * "2/5" under the picture; nothing when there is only one.
     */
    private void showIndex(int position) {
        if (urls.size() > 1) {
            mIndexTv.setVisibility(View.VISIBLE);
            // Position is zero-based, so the second of five pages reads "2/5".
            mIndexTv.setText((position + 1) + "/" + urls.size());
        } else {
            mIndexTv.setVisibility(View.GONE);
        }
    }

    /**
     * Long press on a picture: a sheet that saves it to the phone's gallery.
     */
    public void showSaveDialog(final String imgUrl) {
        // The sheet has one item, so only position 0 leads to a save.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, new String[]{"保存到手机"}, null);
        dialog.title("图片").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            if (position == 0) {
                saveImage(imgUrl);
            }
        });
    }

    private void saveImage(final String imgUrl) {
        // Glide.with(this) ties the load to this activity, and the result or failure arrives in
        // the target's callbacks.
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The title comes from the current time in milliseconds, so saves made at
                        // different moments get distinct titles.
                        String title = "IMG_" + System.currentTimeMillis();
                        String uri = null;
                        try {
                            // insertImage can return null or throw; both cases leave uri null and
                            // end in the failure toast.
                            uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource, title, title);
                        } catch (Exception e) {
                            // Without storage permission (before Android 10) the gallery refuses it.
                        }
                        if (uri == null) {
                            Toast.makeText(getApplicationContext(), "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Toast.makeText(getApplicationContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
