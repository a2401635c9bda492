/*
 * Handles the profile screen's server calls and local cache. loginOut and havePermission send the
 * stored user's id and pass the outcome to the view. The static helpers walk the internal cache
 * directory and, when external storage is mounted, the external one, either summing file sizes
 * into a readable string or deleting their contents.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.os.Environment;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.HavePermissionModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.contract.IMine;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 我的页面：退出登录、商家权限查询，以及应用缓存的统计与清理
 */
public class MinePresenter extends BasePresenter<IMine> {

    IMine iMine;

    public MinePresenter(IMine iMine, Context context) {
        super(iMine, context);
        this.iMine = iMine;
    }

    /* 退出登录*/
    public void loginOut() {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.loginOut(String.valueOf(loginUserBean.getId())), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The view is told to log out only after the server accepts; on error a toast is
                // all that happens.
                iMine.loginOut();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.SingleToastUtil(context, errorMsg);
            }
        });
    }

    /**
     * 是否拥有权限
     */
    public void havePermission() {
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.havePermission(String.valueOf(loginUserBean.getId())), new BaseObserver<HavePermissionModel>(view, true) {
            @Override
            public void onSuccess(HavePermissionModel havePermissionModel) {
                iMine.havePermissionSuccess(havePermissionModel.getData());
            }

            @Override
            public void onError(String error) {
                // Unlike loginOut, a failure here reaches the view instead of a toast.
                iMine.havePermissionError(error);
            }
        });
    }

    /**
     * 缓存大小：内部缓存目录加上外部存储上的缓存目录，格式化为 B/KB/MB/GB
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize then counts it as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存：清空两个缓存目录里的内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        // A null or a plain file is left untouched, so a null external cache dir is harmless here.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Child directories are emptied before their own delete, because File.delete fails on
            // a non-empty directory; a failed delete is ignored and the loop goes on.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or on an I/O error, so a file passed in directly
        // counts as its own length.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 例如 0 → "0B"，1536 → "1.50KB"，3 * 1024 * 1024 → "3.00MB"
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose next-larger value is below
        // 1; for example, 5,242,880 bytes gives 5120 KB, then 5.0 MB, so "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // Anything of 1 GB or more, for example 2048 MB, ends here as "2.00GB"; there is no larger
        // unit.
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    @Override
    public void onDestroy() {

    }
}
