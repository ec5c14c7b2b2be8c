package com.zalmefen.addOfferImpl.pages.templateEdit.presentation

import actions.ViewAction

/**
 * The template's saved texts, sent once to fill the edit page's fields.
 */
sealed class EvlaVanViewAction : ViewAction {
    data class TemplateName(val text: String) : EvlaVanViewAction()
    data class TemplateDescription(val text: String) : EvlaVanViewAction()
}
