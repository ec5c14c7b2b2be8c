/*
 * Mutable holder for the selected work state, null if none is chosen, and an error flag.
 */
package app.closetask

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType

data class CloseTaskWorkStateEntity(
    var selectedWorkStateType: WorkStateType?,
    var hasError: Boolean
)
