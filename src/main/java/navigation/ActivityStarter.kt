/*
 * Wraps activity and fragment launches so that ActivityNotFoundException is caught; each helper
 * then runs an optional callback or starts a fallback intent, while any other exception still
 * reaches the caller.
 */
package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalmefen.navigation.StartActivityResultType

object ActivityStarter {
    /**
     * Only this variant reports the outcome: SUCCESS once startActivityForResult returns, or FAIL
     * after the error callback when no activity can handle the intent.
     */
    fun startForResultFromFragment(
        fragment: Fragment,
        intent: Intent,
        requestCode: Int,
        actionWhenError: (() -> Unit)? = null
    ): StartActivityResultType {
        return try {
            fragment.startActivityForResult(intent, requestCode)
            StartActivityResultType.SUCCESS
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
            StartActivityResultType.FAIL
        }
    }

    /**
     * Works like the fragment variant but returns nothing, so a caller learns of failure only
     * through actionWhenError.
     */
    fun startForResultFromActivity(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
        }
    }

    /**
     * The fallback intent is started inside the catch block, so if it also has no handler, its
     * ActivityNotFoundException propagates; the same holds for startActivityOrElseFragment.
     */
    fun startActivityOrElse(
        activity: Activity,
        intent: Intent,
        intentWhenError: Intent
    ) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(intentWhenError)
        }
    }

    /**
     * With a null actionWhenError, a failed launch is silently ignored.
     */
    fun startActivityOrRun(
        activity: Activity,
        intent: Intent,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
        }
    }

    fun startActivityOrElseFragment(
        fragment: Fragment,
        intent: Intent,
        intentWhenError: Intent
    ) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(intentWhenError)
        }
    }

    fun startActivityOrRunFragment(
        fragment: Fragment,
        intent: Intent,
        actionWhenError: (() -> Unit)? = null
    ) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            actionWhenError?.invoke()
        }
    }
}
