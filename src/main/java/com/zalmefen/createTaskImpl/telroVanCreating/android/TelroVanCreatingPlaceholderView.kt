/*
 * Shows an animated typewriter placeholder inside an inflated EditText frame. Each placeholder
 * string is typed through a template one character at a time, held, erased, and then the owner is
 * asked for the next one. Setting placeholder restarts the typing, and changes in visibility or
 * window focus start or stop the loop. The inner Runnable reposts itself on the EditText, which it
 * holds only weakly. Its progress lives in three fields changed by run, scheduleNextStep and
 * setHint.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.zalmefen.utils.inflate2
import ui.viewbinding2.EditTextFrameBinding
import res.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class TelroVanCreatingPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var placeholder: String = ""
        set(value) {
            field = value
            // Touching animationHandler here creates it lazily, which in turn binds the layout.
            animationHandler.setHint(value)
        }

    /**
     * Invoked when a placeholder has been fully erased. Setting placeholder from it keeps the
     * cycle going.
     */
    var requestNextPlaceholderListener: (() -> Unit)? = null
    var onPlaceholderClickListener: (() -> Unit)? = null

    /**
     * Typing takes 75 plus Random.nextInt(10) ms per character, so 75 to 84 ms. Deleting takes 50
     * ms per character, and the full text is held for one minute.
     */
    private val animationHandler: TypewriterAnimation by lazy {
        TypewriterAnimation(
            editText = WeakReference(binding.inputEditText),
            template = resources.getString(R.string.placeholder_template),
            endInputTimeout = TimeUnit.MINUTES.toMillis(1),
            typingRate = 75,
            deletingRate = 50,
            typeRateDelta = 10,
            nextPlaceholderRequestCallback = {
                requestNextPlaceholderListener?.invoke()
            })
    }

    /**
     * Lazy so that bind runs only after init has inflated the layout. Binding eagerly at this
     * point would run before the inflation.
     */
    val binding: EditTextFrameBinding by lazy { EditTextFrameBinding.bind(this) }

    init {
        inflate2(R.layout.edit_text_frame, attachToRoot = true)
        binding.inputEditText.setOnClickListener {
            onPlaceholderClickListener?.invoke()
        }
    }

    /**
     * Leaving VISIBLE cancels pending steps, and becoming VISIBLE reposts run with the current
     * progress.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            animationHandler.start()
        } else {
            animationHandler.stop()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            animationHandler.start()
        } else {
            animationHandler.stop()
        }
    }

    /**
     * Runnable that posts itself on the EditText. Each run draws the current prefix and then
     * schedules the next step.
     */
    private class TypewriterAnimation(
        private val editText: WeakReference<EditText>,
        private val template: String,
        private val endInputTimeout: Long,
        private val typingRate: Long,
        private val deletingRate: Long,
        private val typeRateDelta: Int,
        private val nextPlaceholderRequestCallback: () -> Unit
    ) : Runnable {

        private var currentText: String = ""
        private var typedCount: Int = 0
        private var isPaused: Boolean = false

        override fun run() {
            // Reached when deletion brings typedCount to 0, or when the text is shorter than the
            // count, as with empty text and a count of 1. It resets the state, cancels pending
            // posts and asks for the next placeholder.
            if (typedCount <= 0 || currentText.length < typedCount) {
                isPaused = false
                typedCount = 1
                currentText = ""
                stop()
                nextPlaceholderRequestCallback()
                return
            }

            // Fills the template through String.format with the typed prefix. For example, "abc"
            // with typedCount 2 writes the template filled with "ab".
            setEditorText(String.format(template, currentText.subSequence(0, typedCount)))
            scheduleNextStep()
        }

        // Types one character at a time, waits once the text is complete, then deletes it.
        private fun scheduleNextStep() {
            // For "abc" starting at count 1, typing steps to 2 and then 3. Once 3 < 4 the pause
            // begins and waits endInputTimeout, after which each step drops one character down to
            // 0.
            val delay = if (isPaused) {
                --typedCount
                deletingRate
            } else {
                if (currentText.length < typedCount + 1) {
                    isPaused = true
                    endInputTimeout
                } else {
                    ++typedCount
                    typingRate + Random.nextInt(typeRateDelta)
                }
            }
            // If the EditText has been collected, nothing is posted and the loop ends.
            editText.get()?.postDelayed(this, delay)
        }

        private fun setEditorText(text: String) {
            editText.get()?.apply {
                setText(text)
                // Keeps the cursor after the last drawn character.
                setSelection(text.length)
            }
        }

        fun stop() {
            editText.get()?.removeCallbacks(this)
        }

        /**
         * Removing callbacks first means repeated starts never queue the runnable twice.
         */
        fun start() {
            editText.get()?.apply {
                removeCallbacks(this@TypewriterAnimation)
            }
            editText.get()?.post(this)
        }

        fun setHint(hint: String) {
            // An unchanged hint is ignored, so setting it again does not restart the animation
            // part way through.
            if (hint == currentText) return
            currentText = hint
            isPaused = false
            typedCount = 1
            start()
        }
    }
}
