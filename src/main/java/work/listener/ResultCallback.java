/*
 * Delivers a k_2 result together with the string key it belongs to.
 */
package work.listener;

import androidx.work.k_2;

public interface ResultCallback {
    void deliver(String key, k_2 resultJSON);
}
