/*
 * Activity result of the close-task flow, which is one of four fixed outcomes that carry no data,
 * such as the task being closed.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.navigation

import com.zalmefen.navigation.results.ActivityResult

sealed class CloseTaskResult : ActivityResult {
    data object ExecutorSelected : CloseTaskResult()
    data object TaskClosed : CloseTaskResult()
    data object RefreshPage : CloseTaskResult()
    data object NeedAnotherExecutor : CloseTaskResult()
}
