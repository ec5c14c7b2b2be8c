package navigation

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.navigation.results.EmptyRequestResult

/**
 * Finishes the screen with [resultCode] and no result of its own.
 */
fun BaseActivity.finishWithResult(resultCode: Int) = finish(resultCode, EmptyRequestResult())
