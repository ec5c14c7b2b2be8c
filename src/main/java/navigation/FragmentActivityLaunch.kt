package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts the activity of [intent] from this fragment with [options]; a request that no factory
 * turned into an intent (null) starts nothing.
 */
fun Fragment.launchActivity(intent: Intent?, options: Bundle?) {
    intent?.let { startActivity(it, options) }
}

/**
 * Ends the activity with [resultCode] (0 is RESULT_CANCELED) and no result data.
 */
fun Activity.cancel(resultCode: Int) {
    setResult(resultCode)
    finish()
}
