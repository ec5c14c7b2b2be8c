/*
 * Activity result that hands the list of photo ids back to the caller.
 */
package com.zalmefen.editTaskImpl.pages.photo.navigation

import com.zalmefen.navigation.results.ActivityResult

data class TaskPhotoResult(
    val photoIds: List<Long>,
) : ActivityResult
