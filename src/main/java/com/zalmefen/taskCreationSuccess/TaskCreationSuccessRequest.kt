/*
 * An activity request carrying the subcategory and task ids, the creation source and an optional
 * promo-code warning that defaults to null.
 */
package com.zalmefen.taskCreationSuccess

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskCreationSuccessRequest(
    val subcategoryId: Long,
    val taskId: Long,
    val creationSource: CreationSource,
    val promoCodeWarning: String? = null
) : ActivityRequest
