/*
 * An IntentFactory for the change-card screens. createIntent checks the request's runtime type in
 * a when, and Kotlin's smart cast hands the request, already typed, to the matching activity's
 * createIntent.
 */
package app.changecard.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.changeCardImpl.forCreator.android.ChangeCardForCreatorActivity
import com.zalmefen.changeCardImpl.forExecutor.android.ChangeCardForExecutorActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Maps the change-card requests to their screens; any other request gets null.
 */
class ChangeCardNavigator : IntentFactory {
    /**
     * The branches are tried top to bottom, so if one request class ever extended the other, the
     * first matching branch would win.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is ChangeCardForCreatorRequest -> ChangeCardForCreatorActivity.createIntent(context, request)
        is ChangeCardForExecutorRequest -> ChangeCardForExecutorActivity.createIntent(context, request)
        else -> null
    }
}
