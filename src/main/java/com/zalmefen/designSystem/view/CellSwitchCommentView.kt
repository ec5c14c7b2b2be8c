/*
 * Shows a clickable cell with a title, an optional comment and a switch, where a tap anywhere on
 * the cell toggles the switch. The initial title, comment, title color and checked state come from
 * the CellSwitchCommentView styleable attributes. A click flips isChecked and then passes the new
 * value to onCheckedChangedListener. Setting isChecked from code changes the switch without
 * calling the listener.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zalmefen.utils.ViewUtils
import databinding.CellSwitchCommentBinding
import designsystem.R

/**
 * Comment cell switcher
 * Style: designsystem.R.styleable.CellSwitchCommentView
 */
class CellSwitchCommentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Declared before init so that it is already set when initAttributes falls back to it for the
    // title color.
    private val defaultColor = ContextCompat.getColor(context, R.color.cell_switch_default_color)
    // Inflates the layout into this view at first access; init reaches it through the title setter.
    private val binding by lazy { CellSwitchCommentBinding.inflate(LayoutInflater.from(context), this, true) }

    var comment: String = ""
        set(value) {
            field = value
            binding.commentTextView.text = field
            // An empty comment hides the comment line, leaving only the title.
            ViewUtils.setVisible(binding.commentTextView, value.isNotEmpty())
        }

    var title: String = ""
        set(value) {
            field = value
            binding.titleTextView.text = field
        }

    var onCheckedChangedListener: (Boolean) -> Unit = {}

    // The getter reads the switch itself, while the setter compares against the private checked
    // mirror.
    var isChecked: Boolean
        get() = binding.switchView.isChecked
        set(value) {
            // If the value equals the mirror, nothing is written to the switch.
            if (checked != value) {
                checked = value
                binding.switchView.isChecked = value
            }
        }

    private var checked = false

    init {
        ViewUtils.setTag(this, R.id.tag_clickable, true)

        initAttributes(context, attrs, defStyleAttr)
        setupListeners()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CellSwitchCommentView,
            defStyleAttr,
            0
        )
        try {
            title = styledAttributes.getString(R.styleable.CellSwitchCommentView_title) ?: ""
            comment = styledAttributes.getString(R.styleable.CellSwitchCommentView_comment) ?: ""

            var color = styledAttributes.getColorStateList(R.styleable.CellSwitchCommentView_titleTextColor)
            color = color ?: ColorStateList.valueOf(defaultColor)
            binding.titleTextView.setTextColor(color)

            // The mirror and the switch are set together so that later isChecked comparisons start
            // in step.
            checked = styledAttributes.getBoolean(R.styleable.CellSwitchCommentView_checked, false)
            binding.switchView.isChecked = checked

            val outValue = TypedValue()
            // Uses the theme's selectable item background to give the cell pressed-state feedback.
            context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
        } finally {
            // Runs in finally so the typed array is recycled even if reading an attribute throws.
            styledAttributes.recycle()
        }
    }

    private fun setupListeners() {
        isClickable = true
        // With the switch not clickable, taps fall through to the cell's click listener. This
        // makes the cell the only way a user can toggle it.
        binding.switchView.isClickable = false
        binding.switchView.background = null
        setOnClickListener { handleClick(this) }
    }

    private fun handleClick(switchComment: CellSwitchCommentView) {
        // Goes through the isChecked setter, then reports the value read back from the switch. For
        // example, unchecked becomes checked and the listener receives true.
        switchComment.isChecked = !switchComment.isChecked
        switchComment.onCheckedChangedListener.invoke(switchComment.isChecked)
    }
}
