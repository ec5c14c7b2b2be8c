/*
 * Lists the one-off view actions the templates list can emit. Each action is a singleton whose
 * toString returns its own name.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.presentation

import actions.ViewAction

sealed class TemplatesListEffect: ViewAction {

    data object UpdateTemplates: TemplatesListEffect() {
        override fun toString() = "UpdateTemplates"
    }

    data object ShowDeleteToast: TemplatesListEffect() {
        override fun toString() = "ShowDeleteToast"
    }
}
