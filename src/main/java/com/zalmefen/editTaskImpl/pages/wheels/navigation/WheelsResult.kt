/*
 * Activity result carrying back the three nullable wheel ids, without category ids.
 */
package com.zalmefen.editTaskImpl.pages.wheels.navigation

import com.zalmefen.navigation.results.ActivityResult

data class WheelsResult(
    val wheelsCountId: Int?,
    val wheelDiscsId: Int?,
    val wheelsRadiusId: Int?
) : ActivityResult
