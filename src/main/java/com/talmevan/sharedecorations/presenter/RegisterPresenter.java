/*
 * Presenter for the sign-up screen. It shows a titled bottom sheet whose picked index goes back to
 * the view. It also sends phone, name and gender to the register endpoint, then reports success or
 * the error message to the view.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.sharedecorations.contract.IRegisterView;
import com.talmevan.sharedecorations.utils.FileUploadUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    /**
     * Same view as given to the base class, kept with its own type for the register and selection
     * callbacks.
     */
    private IRegisterView iRegisterView;

    private FileUploadUtils fileUploadUtils;

    public RegisterPresenter(IRegisterView view, Context context) {
        super(view, context);
        this.iRegisterView = view;
        fileUploadUtils = new FileUploadUtils(apiServer);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Shows a bottom sheet of sexString options under title; the chosen index goes to the
     * view, which maps it to a value.
     */
    public void bottomDialog(String[] sexString, String title) {
        ActionSheetDialog menuView = new ActionSheetDialog(context, sexString, null);
        // Title text size is given in sp; the click listener is attached after the sheet is shown.
        menuView.title(title).titleTextSize_SP(14.5f).show();
        menuView.setOnOperItemClickL((parent, view, position, id) -> {
            // The sheet is dismissed before the index is forwarded, so it is already closed when
            // the view handles the choice.
            menuView.dismiss();
            iRegisterView.selectPop(position);
        });
    }

    public void register(String userPhone, String userName, String gender) {

        // The request body is a map with the keys userPhone, userName and gender, whose values are
        // passed on exactly as received.
        Map<String, String> body = new HashMap<>();
        body.put("userPhone", userPhone);
        body.put("userName", userName);
        body.put("gender", gender);

        addDisposable(apiServer.register(body), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                iRegisterView.registerOk();
            }

            @Override
            public void onError(String msg) {
                iRegisterView.error(msg);
            }
        });
    }
}
