/*
 * Actions the photo pager controller sends to its view, holding the starting page and photo URLs.
 */
package com.zalmefen.photoPagerImpl.presentation

import actions.ViewAction

sealed class PhotoPagerState : ViewAction {
    data class InitPhotoPager(
        val currentPage: Int,
        val photoUrls: List<String>,
    ) : PhotoPagerState()
}
