/*
 * Forwards lifecycle events to the adapter. Only ON_DESTROY calls its onDestroy; onAny dispatches
 * and all other events do nothing.
 */
package com.common.quickapplaunch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class QuickAppLaunchPackageListBaseAdapter_LifecycleAdapter implements GeneratedAdapter {
  public final QuickAppLaunchPackageListBaseAdapter adapter;

  public QuickAppLaunchPackageListBaseAdapter_LifecycleAdapter(QuickAppLaunchPackageListBaseAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void callMethods(LifecycleOwner owner,
                          Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger the call is made directly. A logger must first approve the "onDestroy"
      // call, with type 1, before it runs.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        adapter.onDestroy();
      }
      return;
    }
  }
}
