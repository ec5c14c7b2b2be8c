/*
 * One close-task reason: display text, type, analytics value, and a selection flag that starts
 * false.
 */
package app.closetask.entity

import com.zalmefen.taskCardImpl.features.closeTask.main.domain.ReasonType

data class Reason(
    val text: String,
    val type: ReasonType,
    val analyticsValue: String,
    var isSelected: Boolean = false
)
