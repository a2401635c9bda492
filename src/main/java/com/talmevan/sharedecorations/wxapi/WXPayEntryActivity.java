package com.talmevan.sharedecorations.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talmevan.sharedecorations.bean.PayEventMsg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 * WeChat opens <applicationId>.wxapi.WXPayEntryActivity with the payment result. The result goes
 * out on EventBus as PayEventMsg(errCode) to the paying screen (MemberCenterActivity,
 * ShoppingActivity: 0 paid, anything else failed or cancelled), and this screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used by every later intent, since WeChat may deliver its result
     * again to this same instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id that MemberCenterActivity registers and the server puts into the pay orders.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this newest result, not the
        // one the screen was created with.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (Exception e) {
            // An intent that did not come from WeChat carries nothing to hand on.
        }
        // If the SDK did not take the intent, onResp is never called to close the screen, so it
        // closes here.
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay results go on EventBus; any other response just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEventMsg(resp.errCode));
        }
        finish();
    }
}
