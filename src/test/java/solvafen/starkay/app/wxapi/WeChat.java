package solvafen.starkay.app.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat's part for the tests and the start example: sends an answer to one of the app's
 * screens the way WeChat does, and starts the screen that Android resolves for it.
 */
final class WeChat {

    private WeChat() {
    }

    /** Sends {@code resp} to the screen {@code screen} of this app and returns that screen, started. */
    static Activity answer(BaseResp resp, Class<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The receiving SDK checks for this token, and an intent without it reaches no handler, as
        // the forged-intent test shows.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.bundle = bundle;
        // Under Robolectric, the start that send makes is only recorded, not run.
        if (!MMessageActV2.send(app, args)) {
            throw new IllegalStateException("WeChat's SDK did not send the answer");
        }
        // The recorded intent is resolved and built here, which runs the screen's onCreate.
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Starts the exported screen that Android resolves for {@code intent} through the manifest. */
    static Activity start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // WeChat is another app, so only an exported screen can receive its intent.
        if (info == null || !info.activityInfo.exported) {
            throw new IllegalStateException("no exported screen in the manifest for " + intent);
        }
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
