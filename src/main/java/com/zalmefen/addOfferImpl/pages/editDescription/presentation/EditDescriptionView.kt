/*
 * One-method contract the presenter uses to show or clear the description text.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.presentation

interface EditDescriptionView {

    fun setDescriptionText(text: String)

}
