package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts [intent] from this fragment, with the start [options] when given.
 */
fun Fragment.launchActivity(intent: Intent, options: Bundle?) {
    startActivity(intent, options)
}

/**
 * Closes this activity with [resultCode] (0 is Activity.RESULT_CANCELED) and no result data.
 */
fun Activity.cancel(resultCode: Int) {
    setResult(resultCode)
    finish()
}
