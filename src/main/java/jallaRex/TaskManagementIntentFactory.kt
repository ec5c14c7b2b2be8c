/*
 * Maps a navigation request to an Android Intent: a TaskManagementBottomSheetRequest yields the
 * bottom-sheet activity's intent, and any other request type yields null.
 */
package jallaRex

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.taskManagementBottomSheet.android.TaskManagementBottomSheetActivity
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import navigationIntents.IntentFactory

class TaskManagementIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is TaskManagementBottomSheetRequest -> TaskManagementBottomSheetActivity.createIntent(context, request)
        else -> null
    }
}
