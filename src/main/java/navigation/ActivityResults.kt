package navigation

import android.app.Activity

/**
 * Ends the screen with resultCode and no result data.
 */
fun Activity.finish(resultCode: Int) {
    setResult(resultCode)
    finish()
}
