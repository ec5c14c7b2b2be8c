/*
 * Shows a drawer menu row with a title and an optional count badge. The title's text, colour and
 * style come from XML attributes and are applied once in init. setBadgesCount later shows or hides
 * the badge and sizes its padding. The binding is looked up lazily from the first child, so it
 * only works after init has inflated the layout.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android.items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import appcontext.ContextHolder
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setVisible
import databinding.MenuItemBadgesBinding
import resources.Colors
import resources.Layouts
import resources.Strings
import resources.Styleables
import resources.Styles

class BadgesMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MenuItemBadgesBinding by lazy {
        MenuItemBadgesBinding.bind(getChildAt(0))
    }

    private var text: String? = null

    /**
     * Default colour, kept when the layout does not set the textColor attribute.
     */
    private var textColor: Int = ContextCompat.getColor(context, Colors.menuItemTitle)

    private var textStyle: Int = 0

    init {
        inflate2(Layouts.badgesMenuItem, true)
        // The attributes are read through the theme, and recycle sits in finally so the TypedArray
        // is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, Styleables.BadgesMenuItemView, defStyleAttr, 0).apply {
            try {
                text = getString(Styleables.BadgesMenuItemView_text)
                textColor = getColor(Styleables.BadgesMenuItemView_textColor, textColor)
                textStyle = getInt(Styleables.BadgesMenuItemView_textStyle, textStyle)
            } finally {
                recycle()
            }
        }

        binding.titleText.text = text
        binding.titleText.setTextColor(textColor)

        // Only style value 1 picks the accent style; the default 0 and any other value use the
        // regular title style.
        when (textStyle) {
            1 -> binding.titleText.applyTextStyle(Styles.menuItemTitleAccent)
            else -> binding.titleText.applyTextStyle(Styles.menuItemTitle)
        }
    }

    // Counts of 100 and more are replaced by a fixed label
    private fun formatCount(counter: Int): String = when {
        // For example, 99 gives "99" and 100 gives the overflow string resource.
        counter < 100 -> counter.toString()
        else -> ContextHolder.get().getContext().getString(Strings.badgesCountOverflow)
    }

    fun setBadgesCount(count: Int) {
        when {
            // A count of zero or below only hides the container; the old badge text and padding
            // stay until the next positive count.
            count > 0 -> {
                binding.badgesContainer.setVisible(true)
                binding.badgesCount.text = formatCount(count)

                when {
                    // Numeric counts are at most two characters (1 to 99), so only an overflow
                    // label of three or more characters gets the 6 dp side padding.
                    binding.badgesCount.text.length >= 3 -> {
                        binding.badgesContainer.setLeftPadding(dpToPixels(6))
                        binding.badgesContainer.setRightPadding(dpToPixels(6))
                    }
                    else -> {
                        // Padding is reset here because it would otherwise stay from an earlier
                        // wide label.
                        binding.badgesContainer.setLeftPadding(dpToPixels(0))
                        binding.badgesContainer.setRightPadding(dpToPixels(0))
                    }
                }
            }

            else -> binding.badgesContainer.setVisible(false)
        }
    }

    /**
     * Listeners set on this view go to the inner clickable area instead of the frame itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.clickableArea.setOnClickListener(l)
    }

    companion object
}
