/*
 * Shows a clickable row with an optional icon, a title, a subtitle and a switch, and reports
 * switch changes through switchToggledListener. The init block inflates the row layout into this
 * frame, reads the XML attributes, and makes a tap on the row container toggle the switch. Every
 * toggle, whether by tap or by code, goes through onSwitchCheckedChanged to the listener. The
 * binding is created lazily from the first child, so it must not be read before the inflate in
 * init runs.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import ui.binding.SwitchRowBinding
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setTopPadding
import com.zalmefen.utils.setVisible
import app.registration4.DimenRes
import app.registration4.EditTaskLayouts
import app.registration4.StyleableRes
import app.registration4.ViewIds

class IconSwitchFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var switchToggledListener: ((Boolean) -> Unit)? = null

    private val binding by lazy { createBinding() }

    var switchIsChecked: Boolean
        get() = binding.toggleSwitch.isChecked
        set(value) {
            // Setting a different value fires switchToggledListener, because it goes through the
            // switch's checked-change listener. Use setInitValue to avoid that.
            binding.toggleSwitch.isChecked = value
        }

    init {

        val v = LayoutInflater.from(context).inflate(EditTaskLayouts.iconSwitchField, this, true)
        applyAttributes(context, attrs, defStyleAttr)
        v.findViewById<View>(ViewIds.rowContainer).setOnClickListener { onContainerClick() }
        binding.toggleSwitch.setOnCheckedChangeListener { v, isChecked ->
            onSwitchCheckedChanged(v, isChecked)
        }
    }

    fun setIconResId(@DrawableRes iconResId: Int) {

        binding.iconView.setImageResource(iconResId)
        // Makes the icon visible even when the attributes gave no icon and it was hidden.
        binding.iconView.setVisible(true)
    }

    fun setInitValue(isChecked: Boolean) {

        // The listener is detached while the value is set, so the initial state is not reported,
        // and is then restored.
        val cb = switchToggledListener
        switchToggledListener = null
        binding.toggleSwitch.isChecked = isChecked
        // Skips the switch's transition animation so the initial state appears at once.
        binding.toggleSwitch.jumpDrawablesToCurrentState()
        switchToggledListener = cb
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitleText.text = subtitle
    }

    private fun onContainerClick() {
        binding.toggleSwitch.toggle()
    }

    private fun onSwitchCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        switchToggledListener?.invoke(isChecked)
    }

    private fun createBinding(): SwitchRowBinding {
        return SwitchRowBinding.bind(getChildAt(0))
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        // The typed array must be recycled, hence the try/finally. Missing texts fall back to
        // empty strings.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableRes.iconSwitchField, defStyleAttr, 0)

        var icon: Drawable? = null
        var title: CharSequence = ""
        var subtitle: CharSequence = ""
        var isMultiline = false

        try {
            icon = array.getDrawable(StyleableRes.icon)
            title = array.getText(StyleableRes.title) ?: ""
            subtitle = array.getText(StyleableRes.subtitle) ?: ""
            isMultiline = array.getBoolean(StyleableRes.multiline, false)

        } finally {
            array.recycle()
        }

        binding.iconView.setImageDrawable(icon)
        // With no icon attribute, the icon view is hidden.
        if (icon == null) {
            binding.iconView.setVisible(false)
        }

        setText(title.toString())
        setSubtitle(subtitle.toString())

        // Multiline lets the subtitle wrap onto any number of lines.
        if (isMultiline) {

            binding.subtitleText.apply {

                isSingleLine = false
                maxLines = Int.MAX_VALUE
            }
        }
    }

    private fun setText(title: String) {

        // An empty title hides the title view and gives the subtitle the emptyTitleSpacing top
        // padding in its place. A non-empty title gets a 1dp gap above the subtitle.
        if (title.isEmpty()) {

            binding.titleText.setVisible(false)
            val topPadding = resources.getDimensionPixelSize(DimenRes.emptyTitleSpacing)
            binding.subtitleText.setTopPadding(topPadding)

        } else {

            binding.titleText.setVisible(true)
            binding.titleText.text = title
            val topPadding = ResourceUtils.dpToPixels(context, 1)
            binding.subtitleText.setTopPadding(topPadding)
        }
    }
}
