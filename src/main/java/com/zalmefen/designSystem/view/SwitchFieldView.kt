/*
 * A labelled switch row: the whole container is clickable and toggles the switch, and every
 * checked change the switch reports is passed on to switchToggledListener. The label comes from an
 * XML attribute and can be replaced later with setText.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.ConstraintSwitchBinding
import res.LayoutRes
import res.StyleableRes
import res.ViewIdRes

class SwitchFieldView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: ConstraintSwitchBinding by lazy {
    ConstraintSwitchBinding.bind(getChildAt(0))
  }

  init {
    val view = LayoutInflater.from(context).inflate(LayoutRes.switchFieldView, this, true)
    applyTextAttributes(context, attrs, defStyleAttr)
    // Toggling the switch here means a container click ends in the same checked-change listener as
    // any other change.
    view.findViewById<View>(ViewIdRes.switchFieldContainer).setOnClickListener {
      binding.switchControl.toggle()
    }
    binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
      switchToggledListener?.invoke(isChecked)
    }
  }

  var switchIsChecked
    get() = binding.switchControl.isChecked
    set(value) {
      binding.switchControl.isChecked = value
    }

  var switchToggledListener: ((Boolean) -> Unit)? = null

  private fun applyTextAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.switchFieldView, defStyleAttr, 0)
    val result = try {
      // A missing attribute yields an empty label, and the value is read before recycle, which
      // must stay in the finally block.
      typedArray.getText(StyleableRes.switchFieldViewText) ?: ""
    } finally {
      typedArray.recycle()
    }
    setText(result.toString())
  }

  fun setText(text: String) {
    binding.label.text = text
  }
}
