/*
 * Shows a main button with a label and an optional sub label, together with a bubble whose text is
 * set as HTML with clickable links. The constructor inflates the layout into this view and then
 * applies the XML attributes. Child views are looked up lazily by id, so every lookup happens
 * after inflation. Clicks on the button group reach the click listener only while
 * mainButtonEnabled is true, and link clicks in the bubble reach the link listener; both listeners
 * default to no-ops. Turning the button off tints a mutated copy of the background with a color
 * resolved from the theme.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.ThemeColorResolver
import com.zalmefen.utils.getDrawable
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible
import res.AttrRes
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.StyleableRes
import res.ViewIdRes

class MainButtonWithBubbleView(context: Context, attrs: AttributeSet) : StateSavingFrameLayout(context, attrs) {
    /**
     * Resolved on first access, which only works after inflateLayout has added the child views.
     */
    private val bubbleView: TextView by lazy {
        findViewById(ViewIdRes.bubbleText)
    }

    private val subLabelView: TextView by lazy {
        findViewById<TextView>(ViewIdRes.mainButtonSubLabel)
    }

    private val labelView: TextView by lazy {
        findViewById<TextView>(ViewIdRes.mainButtonLabel)
    }

    private val groupView: View by lazy {
        findViewById<View>(ViewIdRes.mainButtonGroup)
    }

    /**
     * Defaults are no-op functions, so clicks that arrive before a listener is set do nothing.
     */
    private var mainButtonClickListener: () -> Unit = ::defaultMainButtonClick
    private var htmlLinkClickListener: (String) -> Unit = ::defaultHtmlLinkClick

    var mainButtonLabel: String
        get() = labelView.text.toString()
        set(value) = labelView.setText(value)

    /**
     * An empty value hides the sub label; a missing XML attribute becomes "" through orEmpty and
     * so also hides it.
     */
    private var mainButtonSubLabel: String
        get() = subLabelView.text.toString()
        set(value) {
            subLabelView.setVisible(value.isNotEmpty())
            subLabelView.text = value
        }

    /**
     * Every assignment reloads the background; true uses the drawable unchanged.
     */
    var mainButtonEnabled: Boolean = true
        set(value) {
            field = value
            if (value) {
                groupView.background = groupView.context.getDrawable(DrawableRes.mainButtonBackground)
            } else {
                // Resolved from a theme attribute, so the disabled tint follows the current theme.
                @ColorInt val semicolor: Int = ThemeColorResolver.resolve(
                    context = groupView.context,
                    attrRes = AttrRes.disabledButtonTint
                )
                // mutate keeps the tint from changing the background drawable that other views
                // loaded from the same resource.
                val drawable: Drawable? = groupView.context.getDrawable(DrawableRes.mainButtonBackground)?.mutate()
                drawable?.setTint(semicolor)
                groupView.background = drawable
            }
        }

    var onMainButtonClickListener: () -> Unit
        get() = mainButtonClickListener
        set(value) { mainButtonClickListener = value }

    var onHtmlLinkClickListener: (String) -> Unit
        get() = htmlLinkClickListener
        set(value) { htmlLinkClickListener = value }

    var bubbleVisibility: Boolean
        get() = bubbleView.isVisible
        set(value) = bubbleView.setVisible(value)

    /**
     * The getter reads back the TextView's current text, not a stored copy of the HTML string.
     */
    var bubbleHtml: String
        get() = bubbleView.text.toString()
        set(value) {
            // The link lambda reads htmlLinkClickListener when a link is clicked, so a listener
            // set after the HTML still receives the clicks.
            bubbleView.setHtmlText(
                html = value,
                onLinkClickedListener = { href -> htmlLinkClickListener(href) },
                linkStyle = LinkStyle(
                    linkType = LinkStyle.LinkType.NORMAL,
                    linkColor = ContextCompat.getColor(context, ColorRes.bubbleLink)
                )
            )
        }

    /**
     * Inflation must come first because readAttributes writes through properties that use the
     * lazily found views.
     */
    init {
        inflateLayout()
        readAttributes(context, attrs)
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(LayoutRes.mainButtonWithBubble, this)
        // Enabled is checked at click time; a disabled button still receives clicks but does not
        // forward them.
        groupView.setOnClickListener {
            if (mainButtonEnabled) {
                mainButtonClickListener()
            }
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return

        // No default style attribute or resource is used, so only the attributes given in XML or
        // the theme apply.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.mainButtonWithBubbleView,
            0, 0
        )

        val mainButtonLabel: String?
        val mainButtonSubLabel: String?
        val showBubble: Boolean
        try {
            mainButtonLabel = typedArray.getString(StyleableRes.mainButtonWithBubbleViewLabel)
            mainButtonSubLabel = typedArray.getString(StyleableRes.mainButtonWithBubbleViewSubLabel)
            showBubble = typedArray.getBoolean(StyleableRes.mainButtonWithBubbleViewShowBubble, false)
        } finally {
            typedArray.recycle()
        }

        // A missing label attribute becomes an empty string instead of null.
        this.mainButtonLabel = mainButtonLabel.orEmpty()
        this.mainButtonSubLabel = mainButtonSubLabel.orEmpty()
        // The bubble stays hidden unless the attribute is explicitly true.
        this.bubbleVisibility = showBubble
    }

    private fun defaultMainButtonClick() {}
    private fun defaultHtmlLinkClick(string: String) {}
}
