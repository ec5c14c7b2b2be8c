/*
 * Passive view driven by the presenter: it receives template items and visibility flags for
 * progress, content and the empty state.
 */
package com.zalmefen.drareRiaImpl.list.presentation

interface DrareRiaView {

    fun setTemplates(templates: List<TemplateItem>)

    fun setEmptyVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    data class TemplateItem(
        val id: Long,
        val name: String
    )
}
