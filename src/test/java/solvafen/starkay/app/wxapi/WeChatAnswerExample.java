/*
 * Plays WeChat against the app's two answer screens and prints what comes through. It installs a
 * handler on AbsWXCallbackActivity that prints each request or answer. It then builds a login
 * answer and a payment answer from system properties, using defaults when a property is absent.
 * Each answer goes through WeChat.answer to its screen, and the example prints whether that screen
 * is finishing. The handler must be set before the sends, because each screen passes what the SDK
 * parses to the static handler during onCreate and only then finishes.
 */
package solvafen.starkay.app.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): plays WeChat, sending a login answer and a payment answer with the
 * values given as -D properties, and prints what reached the runtime from each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerExample {

    @Test
    public void sendAnswers() throws Exception {
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                System.out.println("request reached the runtime: type=" + req.getType());
            }

            @Override
            public void onResp(BaseResp resp) {
                // Both screens share this handler, so the answer's class picks the fields to
                // print; anything that is not a PayResp is cast to SendAuth.Resp, which holds for
                // the two answers sent here.
                String values = resp instanceof PayResp
                        ? "prepayId=" + ((PayResp) resp).prepayId + " extData=" + ((PayResp) resp).extData
                        : "code=" + ((SendAuth.Resp) resp).code + " state=" + ((SendAuth.Resp) resp).state;
                System.out.println("answer reached the runtime: type=" + resp.getType()
                        + " errCode=" + resp.errCode + " " + values);
            }
        };

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = System.getProperty("code", "auth-code");
        login.state = System.getProperty("state", "login-state");
        // Integer.getInteger reads a property such as -DloginErrCode=-2 and falls back to ERR_OK
        // when the property is missing or not a number.
        login.errCode = Integer.getInteger("loginErrCode", BaseResp.ErrCode.ERR_OK);
        report(WeChat.answer(login, WXEntryActivity.class));

        PayResp pay = new PayResp();
        pay.prepayId = System.getProperty("prepayId", "prepay-id");
        pay.extData = System.getProperty("extData", "ext-data");
        pay.errCode = Integer.getInteger("payErrCode", BaseResp.ErrCode.ERR_OK);
        report(WeChat.answer(pay, WXPayEntryActivity.class));
    }

    private static void report(Activity screen) {
        // True once the screen's handle step has called finish after passing the answer on.
        System.out.println(screen.getClass().getSimpleName() + " closed: " + screen.isFinishing());
    }
}
