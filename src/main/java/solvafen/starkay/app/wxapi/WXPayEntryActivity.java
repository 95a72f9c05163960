/*
 * Adds no members, so all of its payment callback handling comes from the DCloud Weixin payment
 * base activity.
 */
package solvafen.starkay.app.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
