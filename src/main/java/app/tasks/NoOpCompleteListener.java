package app.tasks;

import android.content.Context;

import d.d.b.b.m.d_2;
import d.d.b.b.m.i;

/**
 * Completion listener that ignores the result of the task.
 */
public class NoOpCompleteListener implements d_2<Void> {

  /**
   * Both arguments are ignored and nothing is stored.
   */
  public NoOpCompleteListener(String serviceName, Context context) { }

  

  @Override
  public void onComplete(i<Void> task) {

  }
}
