/*
 * Actions sent to the view; InitPager carries the starting page and image URLs.
 */
package com.zalmefen.certificatesPagerImpl.presentation

import actions.ViewAction

internal sealed class PagerState2 : ViewAction {
    data class InitPager(
        val currentPage: Int,
        val imageUrls: List<String>
    ) : PagerState2()
}
