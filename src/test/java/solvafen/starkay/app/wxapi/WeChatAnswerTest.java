/*
 * Checks the path from a WeChat answer to the runtime's handler for both screens. Before each test
 * a handler records every request or answer it receives. Each test sends an answer through
 * WeChat.answer, or starts the screen directly through WeChat.start, and then asserts what was
 * recorded and that the screen finished. The forged case carries the same answer bundle but lacks
 * the token and SDK sending that WeChat.answer adds, so nothing is recorded, yet the screen still
 * closes.
 */
package solvafen.starkay.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat's login and payment answers, from WeChat through the app's two screens to the runtime. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty every time; the
     * static handler is replaced in playRuntime before each test.
     */
    private final List<Object> reachedRuntime = new ArrayList<>();

    @Before
    public void playRuntime() {
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                reachedRuntime.add(req);
            }

            @Override
            public void onResp(BaseResp resp) {
                reachedRuntime.add(resp);
            }
        };
    }

    @Test
    public void loginAnswerReachesRuntimeAndScreenCloses() throws Exception {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "auth-code-1";
        answer.state = "state-1";

        Activity screen = WeChat.answer(answer, WXEntryActivity.class);

        assertTrue(screen instanceof WXEntryActivity);
        // Exactly one entry shows the screen delivered this answer once and passed on nothing
        // else.
        assertEquals(1, reachedRuntime.size());
        SendAuth.Resp received = (SendAuth.Resp) reachedRuntime.get(0);
        assertEquals("auth-code-1", received.code);
        assertEquals("state-1", received.state);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void intentNotFromWeChatReachesNothingAndScreenCloses() throws Exception {
        Bundle bundle = new Bundle();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "forged";
        answer.toBundle(bundle);
        // The package name is spelled out, so it must equal the app's package for WeChat.start to
        // resolve the exported screen.
        Intent intent = new Intent().setClassName("solvafen.starkay.app", WXEntryActivity.class.getName());

        Activity screen = WeChat.start(intent.putExtras(bundle));

        assertTrue(reachedRuntime.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payAnswerReachesRuntimeAndScreenCloses() throws Exception {
        PayResp answer = new PayResp();
        // A nonzero code shows errCode survives the trip rather than staying at the default
        // ERR_OK.
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.prepayId = "wx-prepay-1";
        answer.extData = "order-1";

        Activity screen = WeChat.answer(answer, WXPayEntryActivity.class);

        assertTrue(screen instanceof WXPayEntryActivity);
        assertEquals(1, reachedRuntime.size());
        PayResp received = (PayResp) reachedRuntime.get(0);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, received.errCode);
        assertEquals("wx-prepay-1", received.prepayId);
        assertEquals("order-1", received.extData);
        assertTrue(screen.isFinishing());
    }
}
