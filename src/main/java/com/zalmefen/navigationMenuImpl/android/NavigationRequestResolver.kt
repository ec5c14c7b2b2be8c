/*
 * Turns navigation requests into launch intents. A NavigationMenuRequest goes straight to
 * NavigationMenuActivity. Task-list, new-task and become-executor requests are rewritten into
 * NavigationMenuRequests that clear the back stack and carry a matching NavigationAction. A
 * partners request becomes a web-view intent. Any other request type yields null.
 */
package com.zalmefen.navigationMenuImpl.android

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenu.BecomeExecutorRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenu.NewTaskRequest
import com.zalmefen.navigationMenu.PartnersRequest
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.navigationMenuImpl.R
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
import appservices.ServiceAccess
import navigation.IntentFactory

class NavigationRequestResolver : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is NavigationMenuRequest -> NavigationMenuActivity.createIntent(context, request)

        is TaskListRequest -> {
            // Opens the menu as a fresh task with clearTop set, starting on the ShowTellaNex
            // action.
            val requestIntent = NavigationMenuRequest(
                clearBackStack = true,
                clearTop = true,
                navigationAction = NavigationAction.ShowTellaNex()
            )
            NavigationMenuActivity.createIntent(context, requestIntent)
        }

        is NewTaskRequest -> {
            // Same clearing flags as the task-list case, but the menu starts by creating a new
            // task, with NAVIGATION_MENU as the opening source.
            val requestIntent = NavigationMenuRequest(
                clearBackStack = true,
                clearTop = true,
                navigationAction = NavigationAction.CreateNewTask(
                    NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                )
            )
            NavigationMenuActivity.createIntent(context, requestIntent)
        }

        is BecomeExecutorRequest -> {
            // clearTop is not passed here, so it takes the NavigationMenuRequest constructor's
            // default.
            val requestIntent = NavigationMenuRequest(
                clearBackStack = true,
                navigationAction = NavigationAction.ShowVerification
            )
            NavigationMenuActivity.createIntent(context, requestIntent)
        }

        is PartnersRequest -> {
            val partnersIntent = WebViewRequest(
                toolbarTitle = context.getString(R.string.partners_title),
                url = NavigationConst.ConstantUrls.PARTNER_YOUDO_URL.url + ServiceAccess.readLong()
            )

            AppComponent.get().webViewFactory().createIntent(context, partnersIntent)
        }

        else -> null
    }
}
