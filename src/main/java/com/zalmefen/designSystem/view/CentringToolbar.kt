/*
 * A toolbar that adds a full-size title layout as a child and sends every title, subtitle,
 * text-appearance and colour call to that child. The child's contents come only from these
 * overrides, not from the toolbar's own title views. Toolbar's constructor can call these
 * overrides before this class's fields are set, so each forwarding call waits on the initialized
 * flag. After the child is attached, optional colours from the style are applied.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import res.StyleableRes

/**
 * Тулбар отцентрированным заголовком и подзаголовком.
 */
class CentringToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs) {

    private val centeredContent = ToolbarTitleLayout(context)

    /**
     * This is false during the superclass constructor, while centeredContent is still null, so the
     * overrides must not touch it then.
     */
    private var initialized = false

    init {
        addView(
            centeredContent,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set after addView and before applyStyleColors, so the colour setters called next reach
        // the centred layout.
        initialized = true
        applyStyleColors(attrs, defStyleAttr)
    }

    private fun applyStyleColors(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.CentringToolbar, defStyleAttr, 0)
        try {
            val titleColor = typedArray.getColor(StyleableRes.CentringToolbar_centerTitleColor, Color.TRANSPARENT)
            // Transparent marks an attribute as missing, so a colour set explicitly to fully
            // transparent is ignored.
            if (titleColor != Color.TRANSPARENT) {
                setTitleTextColor(titleColor)
            }
            val subtitleColor = typedArray.getColor(StyleableRes.CentringToolbar_centerSubtitleColor, Color.TRANSPARENT)
            if (subtitleColor != Color.TRANSPARENT) {
                setSubtitleTextColor(subtitleColor)
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun setTitleTextAppearance(context: Context, style: Int) {
        super.setTitleTextAppearance(context, style)
        if (initialized) {
            centeredContent.setTitleStyle(style)
        }
    }

    override fun setTitle(resId: Int) {
        centeredContent.setTitle(context.getString(resId))
    }

    /**
     * Before initialization the title is dropped. It is not passed to Toolbar either.
     */
    override fun setTitle(title: CharSequence?) {
        if (initialized) {
            centeredContent.setTitle(title)
        }
    }

    override fun setSubtitle(resId: Int) {
        centeredContent.setSubtitle(context.getString(resId))
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        if (initialized) {
            centeredContent.setSubtitle(subtitle)
        }
    }

    override fun setTitleTextColor(color: Int) {
        super.setTitleTextColor(color)
        if (initialized) {
            centeredContent.setTitleColor(color)
        }
    }

    override fun setSubtitleTextColor(color: Int) {
        super.setSubtitleTextColor(color)
        if (initialized) {
            centeredContent.setSubtitleColor(color)
        }
    }

}
