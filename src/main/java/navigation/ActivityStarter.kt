package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalmefen.navigation.StartActivityResultType

object ActivityStarter {
    fun Fragment.startForResultFromFragment(
        intent: Intent,
        requestCode: Int,
        actionWhenError: (() -> Unit)? = null
    ): StartActivityResultType {
        // Only ActivityNotFoundException is caught; any other exception from the start still
        // reaches the caller.
        return try {
            startActivityForResult(intent, requestCode)
            StartActivityResultType.SUCCESS
        } catch (e: ActivityNotFoundException) {
            // FAIL is returned whether or not an error action was given.
            actionWhenError?.invoke()
            StartActivityResultType.FAIL
        }
    }

    /**
     * Unlike the fragment variant, this reports no result, so callers cannot tell whether the
     * start failed.
     */
    fun Activity.startForResultFromActivity(
        intent: Intent,
        requestCode: Int,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
        }
    }

    fun Activity.startActivityOrElse(
        intent: Intent,
        intentWhenError: Intent
    ) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback start is not wrapped, so if it also has no handler the exception
            // reaches the caller.
            startActivity(intentWhenError)
        }
    }

    fun Activity.startActivityOrRun(
        intent: Intent,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no action given, a missing handler is silently ignored.
            actionWhenError?.invoke()
        }
    }

    fun Fragment.startActivityOrElseFragment(
        intent: Intent,
        intentWhenError: Intent
    ) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(intentWhenError)
        }
    }

    fun Fragment.startActivityOrRunFragment(
        intent: Intent,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
        }
    }
}
