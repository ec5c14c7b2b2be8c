/*
 * Hosts the task management bottom sheet as an activity whose compose content is the sheet screen.
 * Callers build the launching intent with createIntent, which stores the request in that intent.
 * The activity reads the request back lazily on first access, and Content passes it with the
 * activity to TaskManagementBottomSheetScreen.
 */
package com.zalmefen.taskManagementBottomSheet.android

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest

class TaskManagementBottomSheetActivity : BaseBottomSheetActivity() {

    companion object {

        fun createIntent(context: Context, request: TaskManagementBottomSheetRequest): Intent = Intent(
            context,
            TaskManagementBottomSheetActivity::class.java
        ).also { intent -> intent.putActivityRequest(request) }
    }

    /**
     * The request is read from the intent only when first used, so it relies on the intent having
     * been built by createIntent.
     */
    private val request by lazyActivityRequest<TaskManagementBottomSheetRequest>()

    @Composable
    override fun Content() {
        TaskManagementBottomSheetScreen(this, request)
    }
}
