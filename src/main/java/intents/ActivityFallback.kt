package intents

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts [intent], or [fallback] when no app on the device handles it.
 */
fun Fragment.startActivityWithFallback(intent: Intent, fallback: Intent) {
    try {
        startActivity(intent)
    } catch (notFound: ActivityNotFoundException) {
        startActivity(fallback)
    }
}
