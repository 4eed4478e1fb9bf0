/*
 * Sends lifecycle events to the adapter's annotated methods by direct calls: ON_DESTROY goes to
 * onDestroy and ON_CREATE goes to onCreate. A method is called only when no MethodCallsLogger is
 * passed or when the logger approves the call. The ON_ANY pass returns at once, and every other
 * event is ignored.
 */
package com.common.quickapplaunch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class QuickAppLaunchPackageListAdapter_LifecycleAdapter implements GeneratedAdapter {
  public final QuickAppLaunchPackageListAdapter mReceiver;

  public QuickAppLaunchPackageListAdapter_LifecycleAdapter(QuickAppLaunchPackageListAdapter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
  }
}
