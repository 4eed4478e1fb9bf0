package app.tasks;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that ignores the result of the task.
 */
public class NoOpCompleteListener implements OnCompleteListener<Void> {

  /**
   * Both arguments are ignored and nothing is stored.
   */
  public NoOpCompleteListener(String serviceName, Context context) { }

  

  @Override
  public void onComplete(Task<Void> task) {

  }
}
