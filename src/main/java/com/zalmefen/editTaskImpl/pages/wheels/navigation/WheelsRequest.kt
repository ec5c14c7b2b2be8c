/*
 * Activity request carrying nullable wheel count, disc and radius ids plus non-null category and
 * subcategory ids.
 */
package com.zalmefen.editTaskImpl.pages.wheels.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class WheelsRequest(
    val wheelsCountId: Int?,
    val wheelDiscsId: Int?,
    val wheelsRadiusId: Int?,
    val categoryId: Long,
    val subcategoryId: Long
) : ActivityRequest
