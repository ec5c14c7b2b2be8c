/*
 * Names the two flows a created task can come from: wizard or editing.
 */
package com.zalmefen.taskCreationSuccess

enum class CreationSource {
    TASK_WIZARD,
    EDIT_TASK
}
