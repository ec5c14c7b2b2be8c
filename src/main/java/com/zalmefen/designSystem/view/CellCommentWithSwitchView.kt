/*
 * A switch row built from an inflated layout, with a title, an optional subtitle, an optional left
 * icon and a divider that can be placed at the top or bottom. The init block inflates the layout,
 * wires the switch to the public listener and then reads the XML attributes into the views. The
 * listener is notified only for changes the switch reports while it is pressed. setInitValue and
 * updateSwitch change the state from code, either instantly or with the normal animation.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import binding.SwitchRowBinding
import com.zalmefen.utils.setVisible
import res.ColorRes
import res.LayoutRes
import res.StyleableRes

class CellCommentWithSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setCommentText(text: String) {
        binding.subtitleText.text = text
        // An empty string hides the subtitle view, so it takes no space in the row.
        binding.subtitleText.setVisible(text.isNotEmpty())
    }

    fun setTitleText(text: String) {
        binding.valueText.text = text
    }

    fun setInitValue(isChecked: Boolean) {
        // The listener is cleared while the state is forced and then restored. Together with the
        // isPressed check, this keeps callers from getting a callback for a value they set
        // themselves.
        val c = switchToggledListener
        switchToggledListener = null
        binding.switchControl.isChecked = isChecked
        // Skips the thumb animation so the switch shows the new state at once.
        binding.switchControl.jumpDrawablesToCurrentState()
        switchToggledListener = c
    }

    /**
     * Устанавливает состояние переключателя.
     *
     * @param newValue состояние
     * @param animate false — состояние выставляется сразу, без анимации
     */
    fun updateSwitch(newValue: Boolean, animate: Boolean = true) {
        if (!animate) {
            setInitValue(newValue)
        } else if (switchIsChecked != newValue) {
            switchIsChecked = newValue
        }
    }

    private val binding: SwitchRowBinding by lazy {
        // Binds to views already inside this FrameLayout, so the first access must come after the
        // inflate in init.
        SwitchRowBinding.bind(this)
    }

    /**
     *  Слушатель изменения состояния переключателя
     */
    var switchToggledListener: SwitchToggledListener? = null

    /**
     *  Ресурс иконки для левой части элемента
     */
    var fieldIcon: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
            // A null drawable hides the icon view rather than leaving an empty gap.
            binding.icon.setVisible(value != null)
        }

    var hasUnderline: Boolean = true
        set(value) {
            field = value
            binding.divider.setVisible(value)
        }

    private var underlineLocation: UnderlineLocation = UnderlineLocation.BOTTOM
        set(value) {
            field = value
            // Changes the divider's existing layout params in place. The attribute value 0 selects
            // TOP and any other value selects BOTTOM, with 1 as the default.
            val params = binding.divider.layoutParams as FrameLayout.LayoutParams
            params.gravity = when (value) {
                UnderlineLocation.TOP -> Gravity.TOP
                UnderlineLocation.BOTTOM -> Gravity.BOTTOM
            }
        }

    private var switchIsChecked: Boolean
        get() = binding.switchControl.isChecked
        set(value) {
            binding.switchControl.isChecked = value
        }

    init {
        // Attaches the inflated row to this view. Every binding access below depends on this
        // happening first.
        LayoutInflater.from(context).inflate(LayoutRes.switch_row, this, true)
        binding.switchControl.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                switchToggledListener?.onToggled(isChecked)
            }
        }
        val arr = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellCommentWithSwitchView, defStyleAttr, 0)
        try {
            binding.valueText.text = arr.getString(StyleableRes.CellCommentWithSwitchView_comment)
            fieldIcon = arr.getDrawable(StyleableRes.CellCommentWithSwitchView_switch_icon)
            binding.subtitleText.text = arr.getString(StyleableRes.CellCommentWithSwitchView_commentText).orEmpty()
            binding.subtitleText.setVisible(binding.subtitleText.text.isNotEmpty())
            // The subtitle colour defaults to the accent colour when the attribute is absent.
            binding.subtitleText.setTextColor(arr.getColor(StyleableRes.CellCommentWithSwitchView_commentTextColor, ContextCompat.getColor(context, ColorRes.ACCENT)))
            hasUnderline = arr.getBoolean(StyleableRes.CellCommentWithSwitchView_hasSecondaryUnderline, true)
            underlineLocation = if (arr.getInt(StyleableRes.CellCommentWithSwitchView_underlineLocation, 1) == 0) {
                UnderlineLocation.TOP
            } else {
                UnderlineLocation.BOTTOM
            }
            binding.titleText.text = arr.getString(StyleableRes.CellCommentWithSwitchView_titleText)
            // The top title stays hidden unless the attribute supplies text.
            binding.titleText.setVisible(!binding.titleText.text.isNullOrEmpty())
        } finally {
            arr.recycle()
        }
        // The divider's visibility follows hasUnderline, first set here from attributes.
        binding.divider.setVisible(hasUnderline)
    }

    /**
     *  Интерфейс слушателя изменения состояния переключателя
     */
    interface SwitchToggledListener {

        /**
         *  Вызывается при переключении состояния
         *
         *  @param isChecked состояние переключателя
         */
        fun onToggled(isChecked: Boolean)
    }
}
