package com.zalmefen.zenreRiaSettingsImpl.presentation

import app.filters.SearchFilter

/**
 * Navigate to selected page
 */
interface TeldeRaNavigator {

    /**
     * Navigate to [page]
     */
    suspend fun navigatePage(page: SearchFilter)

    /**
     * Go back to previous page
     */
    fun goBack()

}
