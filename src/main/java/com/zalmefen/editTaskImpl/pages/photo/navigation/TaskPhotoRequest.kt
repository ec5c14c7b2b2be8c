/*
 * Navigation request carrying an optional task id, a session id and photo ids.
 */
package com.zalmefen.editTaskImpl.pages.photo.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskPhotoRequest(
    val taskId: Long?,
    val photoSessionId: String,
    val photoIds: List<Long>,
) : ActivityRequest
