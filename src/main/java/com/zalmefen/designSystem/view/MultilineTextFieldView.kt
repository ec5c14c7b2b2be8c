/*
 * Builds a form field in which a floating title sits above a multiline EditText, with an optional
 * underline drawn as a separate child view at the bottom. Setters, style attributes, focus changes
 * and text edits all lead into refreshViews. It recomputes the title size, margins, text and
 * color, then the text padding, then the underline, and finally requests layout. Color state lists
 * are resolved against a custom state array built from error, focus and emptiness. Accessibility
 * delegates give the title, field and underline resource ids derived from the container's own id,
 * and a nested watcher pads a trailing line break with a space.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setMaxLength
import designsystem.R
import app.ui.field.FieldTitleView
import app.ui.field.TitleChangeTransition
import kotlin.properties.Delegates
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * The height passed in layout params is always replaced by WRAP_CONTENT, and the minimum height is
 * set to 124 dp after construction.
 */
class MultilineTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.multiline_text_field_view_style,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each observable property below calls refreshViews on every assignment, even when the new
     * value equals the old one; during construction those calls return early until initialized is
     * set.
     */
    var hasUnderline: Boolean by Delegates.observable(true) { _, _, _ -> refreshViews() }

    var errorText: String? by Delegates.observable<String?>(null) { _, _, _ -> refreshViews() }

    var hasError: Boolean by Delegates.observable(false) { _, _, _ -> refreshViews() }

    var underlineLeftPadding: Int by Delegates.observable(0) { _, _, _ -> refreshViews() }

    private var underlineRightPadding: Int by Delegates.observable(0) { _, _, _ -> refreshViews() }

    /**
     * Shown as the title unless hasError is set and errorText is non-null; it changes only through
     * setTitleText, which skips the refresh when the value is unchanged.
     */
    private var titleText: String = ""
    /**
     * Fallback color for the title and underline when no color state list is set or none of its
     * states match viewState.
     */
    private var defaultColor: Int = ResourceUtils.getColor(this, R.color.text_primary)

    private val titleAccessibilityDelegate: TitleAccessibilityDelegate = TitleAccessibilityDelegate()
    private val titleView: FieldTitleView
    private val textField: AppCompatEditText

    /**
     * Guards refreshViews: applyStyleAttributes assigns observable properties while setup is still
     * running, so refreshes are suppressed until init sets this flag, and then one refresh applies
     * everything.
     */
    private var initialized = false
    /**
     * Read on every underline update, and a focus change triggers refreshViews, so the underline
     * switches between 2 dp when focused and 1 dp otherwise.
     */
    private val underlineHeight: Int
        get() = if (textField.isFocused) {
            ResourceUtils.dpToPixels(context, 2)
        } else {
            ResourceUtils.dpToPixels(context, 1)
        }

    private var underlineColor: ColorStateList? = null
    private var titleTextColor: ColorStateList? = null
    /**
     * Captured from the container's accessibility node and used as the prefix for the child ids;
     * it stays null until the system first initializes that node.
     */
    private var viewIdName: String? = null

    private var underlineView: View? = null

    /**
     * Stored here instead of being passed to the parent; the gesture detector invokes it with the
     * text field as the clicked view.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * Order matters: both children must exist before applyStyleAttributes, because its setters
     * touch textField, and initialized must be set before the single refreshViews that applies all
     * attribute values.
     */
    init {
        titleView = createTitleView(context)
        textField = createTextField(context)
        applyStyleAttributes(attrs, defStyleAttr)
        initialized = true
        refreshViews()
        minimumHeight = ResourceUtils.dpToPixels(this, 124)
    }

    private fun createTitleView(context: Context): FieldTitleView {
        return FieldTitleView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP
            }
            setLetterSpacing(0F)

            // The delegate comes from a property initializer declared above init, so it already
            // exists when this runs.
            ViewCompat.setAccessibilityDelegate(this, titleAccessibilityDelegate)

            addView(this)
        }
    }

    private fun createTextField(context: Context): AppCompatEditText {
        return AppCompatEditText(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.TOP
            minHeight = ResourceUtils.dpToPixels(context, 124)
            // Resource 0 clears the default EditText background; the underline view is drawn
            // instead.
            setBackgroundResource(0)
            applyTextStyle(R.style.TextField_Body)

            // Registered before the debounced watcher below, so the trailing-space handling runs
            // ahead of it on each edit.
            NewlineSpaceWatcher.attachTo(this)

            setHintTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            setTextColor(ContextCompat.getColor(context, R.color.text_primary))

            // Any running transition is ended first so rapid focus changes do not stack
            // animations; beginDelayedTransition must come before refreshViews so the title's new
            // size and margins are animated rather than applied at once.
            setOnFocusChangeListener { _, _ ->
                val transition: Transition = TitleChangeTransition()
                transition.addTarget(titleView)
                TransitionManager.endTransitions(this@MultilineTextFieldView)
                TransitionManager.beginDelayedTransition(this@MultilineTextFieldView, transition)
                refreshViews()
            }
            // Keeps the title size and state colors in step with whether the field is empty.
            addDebouncedTextWatcher { refreshViews() }
            ViewCompat.setAccessibilityDelegate(this, FieldAccessibilityDelegate())

            addView(this)
        }
    }

    /**
     * Values are read from the theme with defStyleAttr as the default style; the typed array is
     * recycled in finally even if a setter throws.
     */
    private fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MultilineTextFieldView,
            defStyleAttr,
            0
        )
        try {
            setTitleText(
                attributes.getString(
                    R.styleable.MultilineTextFieldView_titleText
                ).orEmpty()
            )

            setText(
                attributes.getString(
                    R.styleable.MultilineTextFieldView_text
                ).orEmpty() as CharSequence
            )

            setHintText(
                attributes.getString(
                    R.styleable.MultilineTextFieldView_hintText
                ).orEmpty()
            )

            // Falls back to the title, which setTitleText has just stored, so an error state
            // without its own text shows the title.
            errorText = attributes.getString(
                R.styleable.MultilineTextFieldView_errorText
            ) ?: titleText

            underlineLeftPadding = attributes.getDimensionPixelSize(
                R.styleable.MultilineTextFieldView_underlineLeftPadding,
                0
            )

            underlineRightPadding = attributes.getDimensionPixelSize(
                R.styleable.MultilineTextFieldView_underlineRightPadding,
                0
            )

            underlineColor = attributes.getColorStateList(
                R.styleable.MultilineTextFieldView_underlineColor
            )

            hasUnderline = attributes.getBoolean(
                R.styleable.MultilineTextFieldView_hasUnderline,
                true
            )

            titleTextColor = attributes.getColorStateList(
                R.styleable.MultilineTextFieldView_titleTextColor
            )

            textField.setTextColor(
                attributes.getColor(
                    R.styleable.MultilineTextFieldView_textColor,
                    textField.currentTextColor
                )
            )

            // The input type is applied only when declared, so the EditText keeps its default
            // otherwise and the 0 default is never written.
            if (attributes.hasValue(R.styleable.MultilineTextFieldView_android_inputType)) {
                setInputType(attributes.getInt(R.styleable.MultilineTextFieldView_android_inputType, 0))
            }

            isEnabled = attributes.getBoolean(
                R.styleable.MultilineTextFieldView_android_enabled,
                true
            )

            // The flags are OR-ed onto any options already set, asking the input method not to
            // switch to a full-screen extract editor.
            textField.imeOptions = textField.imeOptions or
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                    EditorInfo.IME_FLAG_NO_FULLSCREEN
        } finally {
            attributes.recycle()
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)

        // Runs whenever the system builds this node; the child delegates read the stored id later.
        viewIdName = info?.viewIdResourceName
    }

    /**
     * Wraps the parent state in a Bundle together with the focus flag and the current text, which
     * onRestoreInstanceState unpacks.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return Bundle().apply {
            putParcelable("SAVED_STATE_SUPER", superState)
            putBoolean("SAVED_STATE_FOCUS", textField.isFocused)
            putCharSequence("SAVED_STATE_TEXT", getText())
        }
    }

    /**
     * Expects the Bundle produced by onSaveInstanceState; focus is requested before setText, and
     * the parent state is restored last from its nested entry.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as Bundle

        if (savedState.getBoolean("SAVED_STATE_FOCUS")) {
            textField.requestFocus()
        }

        setText(savedState.getCharSequence("SAVED_STATE_TEXT"))

        super.onRestoreInstanceState(savedState.getParcelable("SAVED_STATE_SUPER"))
    }

    /**
     * A touch listener on the text field feeds the gesture detector, so a tap on the field reports
     * the click.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        textField.setOnTouchListener(::onFieldTouch)
    }

    /**
     * The detector's result becomes the touch listener's result, which decides whether the
     * EditText still handles the event itself.
     */
    private fun onFieldTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Any height given by a parent or caller is overwritten on the same params object, so this
     * view always wraps its children.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        params.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        super.setLayoutParams(params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "MultilineTextFieldView"
    }

    /**
     * Initialized only after init has run, so it must not be reached during construction; it is
     * first used once setOnClickListener installs the touch listener.
     */
    private val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.OnGestureListener {
            override fun onDown(event: MotionEvent): Boolean = false
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean = false

            override fun onLongPress(event: MotionEvent) = Unit
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean = false

            override fun onShowPress(event: MotionEvent) = Unit
            // Returning true marks the tap as handled; every other gesture callback reports false
            // or does nothing.
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                clickListener?.onClick(textField)
                return true
            }
        }
    )

    /**
     * The title layout step sets title visibility, which updatePadding reads, and the underline is
     * sized after both.
     */
    private fun refreshViews() {
        if (!initialized) return

        updateTitleLayout()
        updatePadding()
        updateUnderline()

        requestLayout()
    }

    /**
     * When the title is visible, the top padding grows from 14 to 42 dp to leave room for it above
     * the text; the 16 dp left and 42 dp right padding are the same in both cases.
     */
    private fun updatePadding() {
        if (titleView.isVisible) {
            textField.setPadding(
                ResourceUtils.dpToPixels(this, 16),
                ResourceUtils.dpToPixels(this, 42),
                ResourceUtils.dpToPixels(this, 42),
                ResourceUtils.dpToPixels(this, 14)
            )
        } else {
            textField.setPadding(
                ResourceUtils.dpToPixels(this, 16),
                ResourceUtils.dpToPixels(this, 14),
                ResourceUtils.dpToPixels(this, 42),
                ResourceUtils.dpToPixels(this, 14)
            )
        }
    }

    /**
     * With focus or text, the title takes the raised form (size 14, line height 20, top margin 16
     * dp); when empty and unfocused it uses size 16, line height 24 and a 13 dp top margin.
     */
    private fun updateTitleLayout() {
        with(titleView.layoutParams as LayoutParams) {
            if (hasFocusOrText()) {
                setMargins(
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16),
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16),
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16),
                    0
                )
                titleView.setLineHeight(ResourceUtils.dpToPixels(this@MultilineTextFieldView, 20).toFloat())
                titleView.setTextSize(ResourceUtils.dpToPixels(this@MultilineTextFieldView, 14).toFloat())
            } else {
                setMargins(
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16),
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 13),
                    ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16),
                    0
                )
                titleView.setLineHeight(ResourceUtils.dpToPixels(this@MultilineTextFieldView, 24).toFloat())
                titleView.setTextSize(ResourceUtils.dpToPixels(this@MultilineTextFieldView, 16).toFloat())
            }
        }

        // Applied only when a titleTextColor was styled; otherwise the title keeps its current
        // color.
        titleTextColor?.run {
            titleView.setTextColor(getColorForState(viewState, defaultColor))
        }

        with(titleView) {
            setText(if (hasError) {
                errorText ?: titleText
            } else {
                titleText
            })

            // A blank title, for example an empty titleText with no error, hides the title view,
            // which in turn shrinks the text's top padding.
            isVisible = getText().isNotBlank()
        }
    }

    /**
     * The underline child is created the first time hasUnderline is true and removed when it turns
     * false; its layout params are rebuilt on every refresh so height and margins follow focus and
     * padding changes.
     */
    private fun updateUnderline() {
        if (hasUnderline && underlineView == null) {
            underlineView = View(context).also {
                ViewCompat.setAccessibilityDelegate(it, UnderlineAccessibilityDelegate())
                addView(it)
            }
        } else if (!hasUnderline && underlineView != null) {
            removeView(underlineView)
            underlineView = null
        }

        underlineView?.run {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                underlineHeight
            ).apply {
                gravity = Gravity.BOTTOM
                leftMargin = underlineLeftPadding
                rightMargin = underlineRightPadding
            }

            setBackgroundColor(
                underlineColor?.getColorForState(viewState, defaultColor)
                    ?: defaultColor
            )
        }
    }

    /**
     * Example: an empty, unfocused field with hasError gives state_has_error and state_has_hint; a
     * focused field without error gives only state_focused.
     */
    private val viewState: IntArray
        get() = mutableListOf<Int>().apply {
            if (hasError) add(R.attr.state_has_error)
            if (!hasFocusOrText()) add(R.attr.state_has_hint)
            if (textField.isFocused) add(android.R.attr.state_focused)
        }.toIntArray()

    /**
     * True as soon as the field has focus or holds at least one character, whitespace included.
     */
    private fun hasFocusOrText() = textField.isFocused ||
            !textField.text.isNullOrEmpty()

    fun getTitleText() = titleText

    fun setOnEditorActionListener(listener: (TextView?, Int, KeyEvent?) -> Boolean) {
        textField.setOnEditorActionListener { view, actionId, keyEvent ->
            listener(view, actionId, keyEvent)
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        textField.setOnEditorActionListener(listener)
    }

    fun setHint(resId: Int) {
        textField.setHint(resId)
    }

    fun setHint(hint: String?) {
        textField.hint = hint
    }

    /**
     * The refresh runs only when the hint actually changes; the setHint overloads above set it
     * without any refresh.
     */
    fun setHintText(value: CharSequence?) {
        if (textField.hint != value) {
            textField.hint = value
            refreshViews()
        }
    }

    fun getHintText(): CharSequence? = textField.hint

    fun getInputType() = textField.inputType

    fun setInputType(value: Int) {
        textField.inputType = value
    }

    fun getText(): CharSequence? = textField.text

    /**
     * Compares by string content, so assigning the same text again leaves the cursor and watchers
     * untouched.
     */
    fun setText(value: CharSequence?) {
        if (textField.text.toString() != value) {
            textField.setText(value)
            // The cursor moves to the end of the new text; refreshViews then updates the title for
            // the empty or filled state.
            if (value != null) {
                textField.setSelection(textField.length())
            }
            refreshViews()
        }
    }

    fun setText(text: String) {
        setText(text as CharSequence)
    }

    fun getTextField(): AppCompatEditText = textField

    fun setTitleText(value: String) {
        if (titleText != value) {
            titleText = value
            refreshViews()
        }
    }

    /**
     * The inner field follows the enabled state, while the container is focusable exactly when the
     * field is not.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textField.isEnabled = enabled
        textField.isFocusable = enabled
        isFocusable = !enabled
        refreshViews()
    }

    fun setMaxLength(length: Int) {
        textField.setMaxLength(length)
    }

    fun setSelection(index: Int) {
        textField.setSelection(index)
    }

    /**
     * Edits the existing Editable in place instead of calling setText, so watchers see one replace
     * over the whole old range; any title refresh comes from the debounced watcher, not from here.
     */
    fun updateText(newValue: String) {
        val oldValue = textField.text.toString()

        if (oldValue != newValue) {
            textField.editableText.replace(0, oldValue.length, newValue)
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        textField.addTextChangedListener(textWatcher)
    }

    /**
     * Gives the title an id made of the container id plus _title, its current text and a fixed
     * class name, and adds its text to the events it populates.
     */
    private inner class TitleAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.setViewIdResourceName("${viewIdName}_title")
            info.text = titleView.getText()
            info.className = "FieldTitleView"
        }

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)

            event.text.add(titleView.getText())
        }
    }

    private inner class UnderlineAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.setViewIdResourceName("${viewIdName}_underline")
        }
    }

    /**
     * Same id scheme for the text field, with the _field suffix.
     */
    private inner class FieldAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.setViewIdResourceName("${viewIdName}_field")
        }
    }

    // Appends a space after a trailing line break and removes it again on the next edit,
    // keeping the selection inside the text.
    private class NewlineSpaceWatcher(private val editText: EditText) : TextWatcher {
        companion object {
            fun attachTo(editText: EditText) {
                editText.addTextChangedListener(NewlineSpaceWatcher(editText))
            }
        }

        private var pendingSpace = false
        private var updating = false

        private var selectionStart = 0
        private var selectionEnd = 0

        override fun beforeTextChanged(source: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(source: CharSequence, start: Int, before: Int, count: Int) = Unit

        /**
         * Example: with "ab", typing a newline gives "ab\n" of length 3, so a space is appended
         * and the cursor is put back before it; typing "c" then yields "ab\nc ", and the pending
         * space is deleted, leaving "ab\nc".
         */
        override fun afterTextChanged(editable: Editable) {
            // Clearing the flag on empty text comes before the other checks, so an emptied field
            // never reaches the last-character read below with a stale flag.
            if (editable.isEmpty()) pendingSpace = false
            // Edits made below re-enter this method; this flag makes those nested calls return
            // right after the empty check.
            if (updating) return
            updating = true

            val extra = editText.lineSpacingExtra
            val mult = editText.lineSpacingMultiplier

            // Setting neutral values before restoring the saved ones makes each call a real
            // change, so TextView applies the spacing again after every edit.
            editText.setLineSpacing(0f, 1f)
            editText.setLineSpacing(extra, mult)

            // Removes only the space this watcher added, and only while it is still the last
            // character.
            if (pendingSpace && editable[editable.lastIndex] == ' ') {
                saveSelection()
                editable.delete(editable.lastIndex, editable.length)
                pendingSpace = false
                restoreSelection()
            }

            // Needs at least three characters, so "a\n" of length 2 gets no space.
            if (editable.length > 2 && editable[editable.lastIndex] == '\n') {
                saveSelection()
                editable.insert(editable.length, " ")
                restoreSelection()
                pendingSpace = true
            }

            updating = false
        }

        private fun saveSelection() {
            selectionStart = editText.selectionStart
            selectionEnd = editText.selectionEnd
        }

        private fun restoreSelection() {
            // After the deletion the saved selection may lie past the end, so both ends are
            // clamped to the new length.
            selectionStart = selectionStart.coerceAtMost(editText.text.length)
            selectionEnd = selectionEnd.coerceAtMost(editText.text.length)
            editText.setSelection(selectionStart, selectionEnd)
        }
    }
}
