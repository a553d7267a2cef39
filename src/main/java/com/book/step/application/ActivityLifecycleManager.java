/*
 * Watches activity lifecycle events to decide when the user has come back to the app and should
 * get return handling. Each start goes through an exclusion check. A start that passes it, while
 * the app is unrestricted, the reward guide is finished and no launch is running, marks the app as
 * foreground and hands the activity to the return helper. Creates set the shared
 * isMainActivityShown flag by class name and push matching activities onto the activity stack.
 * Stops mark the app as background and run leave handling, and destroys remove the activity from
 * the stack.
 */
package com.book.step.application;

import android.app.Activity;
import android.content.Context;

import com.renrilin.stepaward.base.ActivityStack;
import com.renrilin.stepaward.business.utils.AppReturnHelper;
import com.renrilin.stepaward.business.utils.LogHelper;
import com.renrilin.stepaward.module.appQuit.AppQuitUtils;
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepaward.module.lauch.LaunchManager;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.sign.SignActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.utils.LogUtils2;
import com.book.step.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleProvider;
import unnamed.AppStatus;

/**
 * Registered under a router path, so the provider is looked up by that path rather than built
 * directly.
 */
@Route(path="/activity_manager/provider/mallProviderService")
public class ActivityLifecycleManager
        implements ActivityLifecycleProvider
{
  /**
   * Set on creation of one of three named activities. While it is true, the next start counts as
   * excluded, and that start clears it, so exactly one start is skipped.
   */
  public static boolean isMainActivityShown = false;
  public static boolean isSplashFinished = false;
  private List<Class<?>> excludedActivities = new ArrayList();
  
  /**
   * Returns true when a start should not trigger return handling. The checks run in this order:
   * the reflective hosted check, the shown flag, one decrypted name, then a fixed list of names,
   * each matched as a substring of the local class name.
   */
  private boolean isExcludedActivity(Activity activity)
  {
    if (isHostedActivity(activity)) {
      return true;
    }
    if (isMainActivityShown) {
      return true;
    }
    // getLocalClassName drops the app package prefix for the app's own activities, so these
    // substring tests see short names for those and full names for others.
    String localClassName = activity.getLocalClassName();
    if (localClassName.contains(StringDecryptor.decrypt("")))
    {
      LogHelper.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + localClassName);
      return true;
    }
    String[] excludedNames = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
    int i = 0;
    // The first match wins and is logged. A name that matches nothing in the list is logged and
    // judged not excluded.
    while (i < excludedNames.length)
    {
      if (localClassName.contains(excludedNames[i]))
      {
        LogHelper.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + localClassName);
        return true;
      }
      i += 1;
    }
    LogHelper.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + localClassName);
    return false;
  }
  
  // For activities of this app's own package, asks a class looked up by name whether to exclude it.
  private boolean isHostedActivity(Activity activity)
  {
    // Only classes whose full name contains the app package name reach the reflective check; any
    // other activity is never treated as hosted.
    if (activity.getClass().getName().contains(activity.getPackageName()))
    {
      try
      {
        // Looks up a static method that takes one Activity, invokes it with a null receiver and
        // unboxes its Boolean result as the answer.
        return ((Boolean)Class.forName(StringDecryptor.decrypt("")).getMethod(StringDecryptor.decrypt(""), new Class[] { Activity.class }).invoke(null, new Object[] { activity })).booleanValue();
      }
      catch (ClassNotFoundException e)
      {
        // A missing class or method, an access failure or an exception inside the call all give
        // false, so the start is judged by the remaining checks.
        e.printStackTrace();
        return false;
      }
      catch (NoSuchMethodException e)
      {
        e.printStackTrace();
        return false;
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
        return false;
      }
      catch (InvocationTargetException e)
      {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }
  
  @Override
  public void init(Context context) {}
  
  @Override
  public void onActivityStarted(Activity activity)
  {
    // An excluded start also clears isMainActivityShown, which ends the one-start skip that
    // onActivityCreated set up.
    if (isExcludedActivity(activity))
    {
      isMainActivityShown = false;
      return;
    }
    LaunchManager launchManager = LaunchManager.INSTANCE;
    LogUtils2.log(AppReturnHelper.TAG + StringDecryptor.decrypt("") + AppStatus.isRestricted() + StringDecryptor.decrypt("") + !GuideRewardUtils.isFinishGuide() + StringDecryptor.decrypt("") + launchManager.isLaunching());
    // Return handling runs only when all three conditions hold; otherwise this start changes no
    // state at all.
    if ((!AppStatus.isRestricted()) && (GuideRewardUtils.isFinishGuide()) && (!launchManager.isLaunching()))
    {
      isMainActivityShown = false;
      ActivityStack.inBackground = false;
      GuideRewardUtils.backToApp();
      AppQuitUtils.onForeground(activity);
      // These source flags are set before handleReturn is called, so they describe this activity
      // when it runs.
      AppReturnHelper.fromMainActivity = activity instanceof MainActivity;
      AppReturnHelper.returned = true;
      AppReturnHelper.fromSignActivity = (activity instanceof SignActivity);
      AppReturnHelper.handleReturn(activity);
    }
  }
  
  @Override
  public void onActivityCreated(Activity activity)
  {
    String localClassName = activity.getLocalClassName();
    LogUtils2.log(AppReturnHelper.TAG + StringDecryptor.decrypt("") + activity.getLocalClassName());
    // Creating one of three named activities sets the flag and creating any other activity clears
    // it, so only the latest creation counts.
    if ((localClassName.contains(StringDecryptor.decrypt(""))) || (localClassName.contains(StringDecryptor.decrypt(""))) || (localClassName.contains(StringDecryptor.decrypt(""))))
    {
      isMainActivityShown = true;
    }
    else
    {
      isMainActivityShown = false;
    }
    // Only activities matching this name are pushed, yet onActivityDestroyed removes every
    // destroyed activity, pushed or not.
    if (activity.getLocalClassName().contains(StringDecryptor.decrypt(""))) {
      ActivityStack.getInstance().push(activity);
    }
  }
  
  @Override
  public void onActivityDestroyed(Activity activity)
  {
    ActivityStack.getInstance().remove(activity);
  }
  
  @Override
  public void onActivityStopped(Activity activity)
  {
    String localClassName = activity.getLocalClassName();
    LogUtils2.log(AppReturnHelper.TAG + StringDecryptor.decrypt("") + localClassName);
    // Stopping one of three named activities clears the flag, so a skip that no start used does
    // not carry over.
    if ((localClassName.contains(StringDecryptor.decrypt(""))) || (localClassName.contains(StringDecryptor.decrypt(""))) || (localClassName.contains(StringDecryptor.decrypt("")))) {
      isMainActivityShown = false;
    }
    // Every stop marks the app as background, even when another of its activities is about to
    // start. inBackground is reset only by a start that passes the return checks.
    ActivityStack.inBackground = true;
    AppQuitUtils.onBackground(activity);
    AppReturnHelper.handleLeave();
  }
}
