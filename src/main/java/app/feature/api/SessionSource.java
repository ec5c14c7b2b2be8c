/*
 * Exposes a session id as a Task or directly, and accepts listeners.
 */
package app.feature.api;

import com.google.android.gms.tasks.Task;

public interface SessionSource {
  Task<String> getSessionTask();

  String getSessionId();

  void addListener(SessionListener listener);


  interface SessionListener {
  }
}
