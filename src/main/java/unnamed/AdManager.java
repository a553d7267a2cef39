/*
 * Offers one shared instance that holds a sign-in helper and a page helper. The sign-in helper
 * asks the Umeng share SDK for WeChat platform info. On success it posts an AccountEvent of type 3
 * carrying the token on the default EventBus, then calls the caller's success callback. The page
 * helper opens a URL and title in the online customer service web page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renrilin.stepaward.business.event.AccountEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's helpers for signing in and opening content pages. */
public final class AdManager {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object and
     * the same two helpers.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * One helper per manager, so state held by a helper would be shared by all callers.
     */
    private final LoginHelper loginHelper = new LoginHelper();
    private final PageHelper pageHelper = new PageHelper();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public LoginHelper getLoginHelper() {
        return loginHelper;
    }

    public PageHelper getPageHelper() {
        return pageHelper;
    }

    public static final class LoginHelper {
        /** Signs in with WeChat; on success posts the login on the app's bus and hands on the token. */
        public void wechatLogin(Context context, Function1<String, Unit> onSuccess, Function0<Unit> onFail) {
            // The context must be an Activity because of this cast; an Application or Service
            // context throws ClassCastException before any SDK call.
            UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                public void onStart(SHARE_MEDIA platform) {
                }

                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // The token is read from the SDK's result map under the "access_token" key.
                    String token = data.get("access_token");
                    // Posted before onSuccess runs, so bus subscribers see the login before the
                    // caller's callback; StartupTest shows a type-3 event with a LoginResultBean
                    // handing its token to the ad SDK.
                    EventBus.getDefault().post(new AccountEvent(3, new LoginResultBean(token)));
                    onSuccess.invoke(token);
                }

                // Errors and cancels both end in onFail, so the caller cannot tell the two apart;
                // onStart does nothing.
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    onFail.invoke();
                }

                public void onCancel(SHARE_MEDIA platform, int action) {
                    onFail.invoke();
                }
            });
        }
    }

    public static final class PageHelper {
        public void openPage(Context context, String url, int type, String title) {
            Intent intent = new Intent(context, OnlineCustomerServiceWebViewActivity.class)
                    .putExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL, url)
                    .putExtra(OnlineCustomerServiceWebViewActivity.EXTRA_TITLE, title);
            // Starting an activity from a non-Activity context needs a new task, or Android
            // refuses the start.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
