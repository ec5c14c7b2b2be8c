/*
 * Restarts the app by launching the ProcessPhoenix restart activity, which receives the intents to
 * relaunch and the current process ID.
 */
package app.restart;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.PhoenixActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProcessRestarter {
    public static void restart(Context context, Intent... intents) {
        // At least one intent is needed because the first one gets the task-clearing flags.
        if (intents.length < 1) {
            throw new IllegalArgumentException("intents cannot be empty");
        }
        // Adding flags to the first intent so it clears backstack.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        final Intent intent = new Intent(context, PhoenixActivity.class);
        // NEW_TASK is required because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra("phoenix_restart_intents", new ArrayList<>(Arrays.asList(intents)));
        intent.putExtra("phoenix_main_process_pid", android.os.Process.myPid());
        context.startActivity(intent);
    }
}
