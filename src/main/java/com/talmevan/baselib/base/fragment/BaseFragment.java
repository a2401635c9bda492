/*
 * Base fragment that builds a loading-dialog helper in onCreate, reuses one toast for messages,
 * and closes any open dialog in onDestroy so it does not outlive the fragment.
 */
package com.talmevan.baselib.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talmevan.baselib.weight.ProgressDiglogUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Created in onCreate, and again on demand by showLoadingDialog if still null.
     */
    public ProgressDiglogUtils progressDiglogUtils;
    public Toast toast;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDiglogUtils=new ProgressDiglogUtils(getContext());
    }
    public void showtoast(String message) {
        // One Toast is kept and only its text changes, so rapid calls replace the message instead
        // of stacking toasts; the application context keeps it from holding the activity.
        if (toast==null) {
            toast= Toast.makeText(getContext().getApplicationContext(),message,Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 关闭加载对话框
     */
    public void closeLoadingDialog() {
        if (progressDiglogUtils!=null&&progressDiglogUtils.isShowing()) {
            progressDiglogUtils.dismiss();
        }
    }
    /**
     * 打开加载对话框
     */
    public void showLoadingDialog(String msg, boolean cancel) {
        if (progressDiglogUtils==null) {
            progressDiglogUtils=new ProgressDiglogUtils(getContext());
        }
        progressDiglogUtils.showLoadDialog(msg, cancel);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭加载对话框
        closeLoadingDialog();
    }
}
