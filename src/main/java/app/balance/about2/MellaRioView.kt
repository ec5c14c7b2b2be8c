/*
 * Contract for a view that shows a list of titled paragraphs, each with its own link style.
 */
package app.balance.about2

import com.zalmefen.utils.LinkStyle

interface MellaRioView {

    data class Paragraph(
        val title: String,
        val description: String,
        val linkStyle: LinkStyle
    )

    fun showParagraphs(info: List<Paragraph>)
}
