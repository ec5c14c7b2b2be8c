/*
 * A multi-line editor with a divider and an underline text below it. Edits reach onTextChanged
 * through a debounced watcher, and hasError switches the divider and underline text between error
 * and default colours.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import binding.ScrollEditorBinding
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.inflate2
import res.ColorRes
import res.LayoutRes

class TextAreaView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  val binding by lazy {
    ScrollEditorBinding.bind(getChildAt(0))
  }

  init {
    inflate2(LayoutRes.textAreaView, true)
    binding.editText.addDebouncedTextWatcher { text ->
      onTextChanged?.invoke(text)
    }
  }

  /**
   * The setter does not run at construction, so until the first assignment the colours are the
   * ones the layout gives.
   */
  var hasError = false
    set(value) {
      field = value
      binding.divider.setBackgroundColor(
        ContextCompat.getColor(
          context,
          if (value) ColorRes.error else ColorRes.dividerDefault
        )
      )
      binding.counter.setTextColor(
        ContextCompat.getColor(
          context,
          if (value) ColorRes.error else ColorRes.underlineTextDefault
        )
      )
    }

  /**
   * Gives callers the inner EditText for anything beyond text and the change callback.
   */
  val editText: EditText get() = binding.editText

  var text: String
    get() = binding.editText.text.toString()
    set(value) = binding.editText.setText(value)

  var underlineText: String
    get() = binding.counter.text.toString()
    set(value) {
      binding.counter.text = value
    }

  var onTextChanged: ((String) -> Unit)? = null
}
