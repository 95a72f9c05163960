/*
 * Adds no members, so all of its callback handling comes from the DCloud Weixin OAuth base
 * activity.
 */
package solvafen.starkay.app.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
