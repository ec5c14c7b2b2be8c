/*
 * Three work states, looked up by ordinal position: id 0 is JUST_STARTED, ids outside 0..2 throw.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types

enum class WorkStateType {
    JUST_STARTED, FINISHED, FAILED;

    companion object {
        fun fromId(id: Long): WorkStateType {
            return WorkStateType.entries[id.toInt()]
        }
    }
}
