/*
 * Holds a draft's form, category and subcategory ids; Serializable, so it can go in a Bundle.
 */
package com.zalmefen.createTaskImpl.startCreating.data

import java.io.Serializable

internal data class CreateTaskByDraftPayload(
    val formId: String,
    val categoryId: Long,
    val subcategoryId: Long
) : Serializable
