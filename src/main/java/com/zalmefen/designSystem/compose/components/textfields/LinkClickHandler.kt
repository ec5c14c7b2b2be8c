/*
 * On a tap at offset, takes the first "URL" annotation covering that offset and passes its g()
 * value, or null, to clickListener if one is set.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.text.e_2

internal class LinkClickHandler(
    private val annotated: e_2,
    private val clickListener: ((String?) -> Unit)?
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val url = annotated.i("URL", offset, offset)
            .firstOrNull()
            ?.g()

        clickListener?.invoke(url as String?)
    }
}
