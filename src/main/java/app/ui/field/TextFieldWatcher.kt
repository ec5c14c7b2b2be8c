package app.ui.field

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.zalmefen.designSystem.view.TextFieldView

/**
 * Adds a watcher that passes the text to [listener] once it has stayed unchanged for [delay] ms,
 * as long as the view is still attached.
 */
@JvmName("attachTextWatcher")
fun TextFieldView.attachTextWatcher(delay: Long = 10, listener: (String) -> Unit) =
  object : TextWatcher {
    // Handler() binds to the looper of the thread that attaches the watcher, so the listener also
    // runs on that thread.
    private val handler = Handler()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // Drops the pending callback so only the last change within [delay] ms reaches the listener.
      handler.removeCallbacksAndMessages(null)
      handler.postDelayed({
        // Skips the listener if the view was detached while the callback waited.
        if (isAttachedToWindow) {
          listener(s.toString())
        }
      }, delay)
    }

    override fun afterTextChanged(s: Editable) {}
  }.also { addTextWatcher(it) }
