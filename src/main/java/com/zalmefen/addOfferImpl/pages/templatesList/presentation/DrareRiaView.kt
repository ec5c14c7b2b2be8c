/*
 * Defines the display operations the templates-list presenter drives, plus the id-and-name row
 * model it passes to showTemplates.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.presentation

interface DrareRiaView {
    fun showProgress(isVisible: Boolean)

    fun showTemplates(templates: List<TemplateItem>)

    fun setEmptyVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    data class TemplateItem(
        val id: Long,
        val name: String
    )
}
