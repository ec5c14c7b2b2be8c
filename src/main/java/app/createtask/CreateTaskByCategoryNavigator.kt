/*
 * Turns navigation requests into Android intents for the create-task-by-category screen. It
 * handles only `CreateTaskByCategoryRequest`, and any other request yields null. A null result
 * lets other factories handle the request.
 */
package app.createtask

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.createTaskImpl.byCategory.android.CreateTaskByCategoryActivity
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import com.zalmefen.navigation.requests.NavigationRequest

class CreateTaskByCategoryNavigator : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is CreateTaskByCategoryRequest -> CreateTaskByCategoryActivity.Launcher.createIntent(
                context,
                request
            )
            else -> null
        }
}
