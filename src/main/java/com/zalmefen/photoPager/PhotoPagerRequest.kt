/*
 * Activity request naming the photo ids to page through and the page index to open first.
 */
package com.zalmefen.photoPager

import com.zalmefen.navigation.requests.ActivityRequest

data class PhotoPagerRequest(
    val photosIds: List<Long>,
    val initialIndex: Int
) : ActivityRequest
