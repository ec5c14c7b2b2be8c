package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

import actions.ViewAction

/**
 * The confirmation page's effects on its view.
 */
sealed class RalriDexEffect : ViewAction {
    /** Open the self-employed app's store page. */
    data object OpenStoreLink : RalriDexEffect()
}
