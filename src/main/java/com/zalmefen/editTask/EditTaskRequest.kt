/*
 * Describes the three ways the task-editing screen can be opened, each carrying category,
 * subcategory and task ids. EditTask also says whether a success screen should follow, while
 * CreateSimilar and CreateAgain each carry a task guid.
 */
package com.zalmefen.editTask

import com.zalmefen.navigation.requests.ActivityRequest
import guid.DateTimeUtils

sealed class EditTaskRequest : ActivityRequest {

    abstract val categoryId: Long
    abstract val subcategoryId: Long
    abstract val taskId: Long

    data class EditTask(override val categoryId: Long,
                        override val subcategoryId: Long,
                        override val taskId: Long,
                        val showSuccessScreen: Boolean) : EditTaskRequest()

    data class CreateSimilar(override val categoryId: Long,
                             override val subcategoryId: Long,
                             override val taskId: Long,
                             val taskGuid: String = DateTimeUtils.generateUuid()) : EditTaskRequest()

    data class CreateAgain(override val categoryId: Long,
                           override val subcategoryId: Long,
                           override val taskId: Long,
                           val taskGuid: String = DateTimeUtils.generateUuid()) : EditTaskRequest()
}
