/*
 * Sets up app startup on top of a base launcher. It supplies the ad SDK parameters, starts
 * notifications unless the app is restricted, initialises a routed service when one is registered,
 * and subscribes to account events. onInit registers the account subscriber on the default
 * EventBus, then calls an empty afterInit unless told to skip it.
 */
package com.book.step.application;

import android.app.Application;

import com.renrilin.stepaward.business.event.AccountEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.business.utils.ConfigReader;
import com.renrilin.stepaward.module.logout.BeforeLogoutHandler;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.notify.NotifyHelper;
import com.blizzard.tool.bucket.BucketManager;
import com.blizzard.tool.network.NetworkUtils;
import com.blizzard.tool.router.RouterManager;
import com.blizzard.tool.utils.EnvUtils;
import com.blizzard.tool.utils.LogUtils2;
import com.book.step.StringDecryptor;
import com.noah.tool.launch.BaseAppLauncher;
import com.qq.e.R;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.o000o00O;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStatus;
import unnamed.ChannelUtils;
import unnamed.ParamSource;
import unnamed.RoutedService;

public class AppLaunchConfig
        extends BaseAppLauncher
{
  @Override
  public void onCreate(Application application)
  {
    super.onCreate(application);
    // Notification setup is skipped while the app is restricted, the same check the lifecycle
    // manager makes before return handling.
    if (!AppStatus.isRestricted()) {
      NotifyHelper.INSTANCE.init(application);
    }
  }
  
  @Override
  public SceneAdParams createSceneAdParams(Application application)
  {
    // Builds the ad SDK parameters in one builder chain. Mode, channel, status, bucket and app
    // name are read now; config and network parameters are passed as lambdas, so they are read
    // only when called. The early int flag is 1 outside test mode and 0 in it. The last int is 1
    // only when the channel equals one decrypted name.
    return SceneAdParams.builder().oOO00o0o(EnvUtils.getMode()).oOOoo(MainActivity.class).ooOo0oO(BeforeLogoutHandler.class).OO00O00(!EnvUtils.isTestMode() ? 1 : 0).o0oooOOo("").oooOOOoo("").oOOoOOOO(ChannelUtils.getChannel(application)).O000o0oO(StringDecryptor.decrypt("")).o0O0o00(202).o0oOoOoO(AppStatus.getStatus()).oO00OoO(application.getResources().getString(R.string.app_name)).ooO000("").o0OoO0OO(EnvUtils.getMode()).o0oo0O0(ParamSource.getParam()).o0o0Oo0O(StringDecryptor.decrypt("")).oo0ooo0("").oo000o(StringDecryptor.decrypt("")).o0O0ooO("").ooO0Oo0O(BucketManager.getInstance().getBucket()).o00OO("").oOOOOo00(() -> ConfigReader.read(StringDecryptor.decrypt(""), application)).ooOOoo0(() -> NetworkUtils.getNetworkParam(application)).o0o0OO0O(false).o0oOoo(StringDecryptor.decrypt("")).o0oOoO0o("").o00oo0O("").o0O00o0("").oO0o0o0("").oOoOoooo("").oO0O00O("").O0O00("").oO00o000("").ooOo0o0O("").OO0OO0("").O00ooo0O("").oOOO00o0(true).oO0o0000(StringDecryptor.decrypt("")).o0o00oO(true).ooo0000O(true).oOo00o0o(StringDecryptor.decrypt("")).oOO0oOOo("").oO000Ooo(StringDecryptor.decrypt("")).oOoOoOo0("").oO0Oo0O(true).oOOoo(MainActivity.class).oOo0oooo(Collections.singletonList(StringDecryptor.decrypt(""))).o0oo00oO(ChannelUtils.getChannel(application).equals(StringDecryptor.decrypt("")) ? 1 : 0).o0OoOoo0();
  }
  
  @Override
  public void onInit(Application application, boolean skipAfterInit)
  {
    super.onInit(application, skipAfterInit);
    // Registration comes before the skip check, so the subscriber is active even when afterInit is
    // skipped. Each call to onInit registers a new instance.
    EventBus.getDefault().register(new LogInOutSubscriber());
    if (skipAfterInit) {
      return;
    }
    afterInit(application);
  }
  
  @Override
  public void initServices(Application application)
  {
    // A null application makes this a no-op. When the router returns no service, nothing is
    // initialised.
    if (application == null) {
      return;
    }
    LogUtils2.log(StringDecryptor.decrypt(""));
    LogUtils2.log(StringDecryptor.decrypt(""));
    RoutedService service = RouterManager.getInstance().getService();
    if (service != null) {
      service.init(application, false);
    }
  }
  
  private void afterInit(Application application) {}
  
  // Passes the login token to the ad SDK on login and clears it on logout.
  public static final class LogInOutSubscriber
  {
    /**
     * EventBus delivers this on the main thread. Type 3 with LoginResultBean data hands over its
     * token. Type 4 passes an empty string instead. Any other type, and type 3 with other data,
     * are ignored.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void handleLogInOut(AccountEvent event)
    {
      if (event == null) {
        return;
      }
      int type = event.getType();
      if (type != 3)
      {
        if (type == 4)
        {
          o000o00O.ooO0Oo0O("");
          return;
        }
      }
      else if ((event.getData() instanceof LoginResultBean))
      {
        LoginResultBean bean = (LoginResultBean)event.getData();
        if (bean != null) {
          o000o00O.ooO0Oo0O(bean.getToken());
        }
      }
    }
  }
}
