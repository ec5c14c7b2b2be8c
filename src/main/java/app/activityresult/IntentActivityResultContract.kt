package app.activityresult

import android.content.Context
import android.content.Intent
import app.result.ActivityResult

class IntentActivityResultContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * Returns the input intent as-is.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller builds the full intent; context is not used.
        return input
    }

    /**
     * Wraps the result code and the returned intent into an [ActivityResult].
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is not checked, so cancelled results are returned as well, possibly with
        // a null intent.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
