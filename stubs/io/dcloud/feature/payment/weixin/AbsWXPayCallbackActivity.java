package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Stand-in for the uni-app runtime's base class of the screen that WeChat starts with a payment
 * result: it handles the answer as the login screen does, so the runtime's one handler receives
 * it and tells it apart by {@code getType()}.
 */
public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
