/*
 * A LinearLayout that inflates the optionContainer layout into itself when it is created, so the
 * content is attached whether the view comes from XML or code.
 */
package app.wizard.options

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalmefen.utils.inflate2
import resourceids.dimens.LayoutIds

class OptionContainerLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate2(LayoutIds.optionContainer, true)
    }
}
