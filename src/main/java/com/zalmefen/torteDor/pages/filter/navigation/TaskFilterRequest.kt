/*
 * Dialog navigation request that opens the task filter on one chosen Page.
 */
package com.zalmefen.torteDor.pages.filter.navigation

import com.zalmefen.navigation.requests.DialogRequest

data class TaskFilterRequest(val page: Page) : DialogRequest {
    enum class Page {
        SETTINGS, SETTINGS_MAP_ONLY, SETTINGS_CATEGORY_ONLY
    }
}
