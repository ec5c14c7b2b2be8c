/*
 * Builds a single-line form field as a FrameLayout that layers a floating title, an edit text, a
 * bottom underline strip, a clear button, an optional leading icon and a lock icon shown while the
 * field is disabled. Styled attributes are read once in init. From then on, property setters,
 * observable delegates, focus changes and the text watcher all go through updateLayout, which
 * recomputes padding, title position and color, underline, icon visibility and the lock view.
 * Child accessibility delegates build their resource ids from the id captured for the container
 * itself. Saved state is a Bundle holding the super state, the focus flag and the text.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.transition.TransitionManager
import com.zalmefen.designSystem.R
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.setBoundsToIntrinsic
import com.zalmefen.utils.setMaxLength
import com.zalmefen.utils.setVisible
import app.ui.field.FieldTitleView
import app.ui.field.TitleChangeTransition
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Composite input whose height is pinned to 72dp. Its children are created in init in a fixed
 * order, and that order sets their drawing order in the FrameLayout.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textFieldViewStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback color used when a tint list is absent or has no entry for the current state. It is
     * read from uiColorText in init.
     */
    private var defaultColor: Int = 0

    /**
     * Both tints come only from styled attributes. A null underline tint paints the underline in
     * defaultColor, and a null text tint leaves the title color untouched.
     */
    private var underlineTint: ColorStateList? = null
    private var textTint: ColorStateList? = null

    /**
     * Filled in by onInitializeAccessibilityNodeInfo on the container. Until that runs, the child
     * ids are built from a null prefix, which Kotlin string templates render as the text "null".
     */
    private var viewIdName: String? = null

    private val titleDelegate = TitleAccessibilityDelegate()

    /**
     * Exposes the title to accessibility services. It reports the current title text under a fixed
     * class name and appends the same text to every event the title view populates.
     */
    private inner class TitleAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdName}_title"
            info.text = titleView.getText()
            info.className = "FieldTitleView"
        }

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)
            event.text.add(titleView.getText())
        }
    }

    /**
     * Each child delegate only adds its own suffix to the container's resource id, such as
     * "_underline", so the parts can be addressed separately in accessibility node trees.
     */
    private inner class UnderlineAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdName}_underline"
        }
    }

    private inner class ClearIconAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdName}_clearIcon"
        }
    }

    private inner class LockIconAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdName}_lockedIcon"
        }
    }

    private inner class FieldAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdName}_field"
        }
    }

    /**
     * ObservableProperty calls afterChange on every assignment, even when the new value equals the
     * old one. Assigning true to hasUnderline twice therefore runs updateLayout twice. The same
     * holds for the error and padding observers below.
     */
    private inner class HasUnderlineObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            updateLayout()
        }
    }

    private val hasUnderlineProperty = HasUnderlineObserver(true)
    var hasUnderline by hasUnderlineProperty

    /**
     * Guards updateLayout while the constructor and applyAttributes are still assigning
     * properties, before every child view exists.
     */
    private var initialized = false

    private inner class ErrorTextObserver(initialValue: String?) : ObservableProperty<String?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            updateLayout()
        }
    }

    private inner class HasErrorObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            updateLayout()
        }
    }

    private inner class UnderlineLeftPaddingObserver(initialValue: Int) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updateLayout()
        }
    }

    private inner class UnderlineRightPaddingObserver(initialValue: Int) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updateLayout()
        }
    }

    /**
     * Shown in the title only while hasError is true. When no error attribute is given,
     * applyAttributes copies titleText here.
     */
    private val errorTextProperty = ErrorTextObserver(null)
    var errorText: String? by errorTextProperty

    private val hasErrorProperty = HasErrorObserver(false)
    var hasError by hasErrorProperty

    /**
     * Used directly as the underline's left margin, so it is in pixels, not dp. The attribute is
     * read with getDimensionPixelSize.
     */
    private val underlineLeftPaddingProperty = UnderlineLeftPaddingObserver(0)
    var underlineLeftPadding by underlineLeftPaddingProperty

    private val underlineRightPaddingProperty = UnderlineRightPaddingObserver(0)
    /**
     * Private, so it is set only from the styled attribute.
     */
    private var underlineRightPadding by underlineRightPaddingProperty

    /**
     * Besides changing the title, the value becomes the edit text's contentDescription. The setter
     * skips everything when the string is unchanged.
     */
    var titleText:String = ""
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
                textField.contentDescription = field
            }
        }
    /**
     * A non-empty hint keeps the title in its raised position even when the field is empty and
     * unfocused (see updateTitleLayout).
     */
    var hintText
        get() = textField.hint
        set(value) {
            if (textField.hint != value) {
                textField.hint = value
                updateLayout()
            }
        }
    /**
     * The comparison converts the current text to a String. Assigning null therefore always counts
     * as a change and clears the field, while assigning equal text does nothing.
     */
    var text: CharSequence?
        get() = textField.text
        set(value) {
            if (textField.text.toString() != value) {
                textField.setText(value)
                if (value != null) {
                    // An input filter such as the max-length one can shorten the stored text. For
                    // example, with maxLength 5 and value "123456789" the field holds "12345", so
                    // the cursor is placed at the stored length, 5.
                    try {
                        textField.setSelection(textField.length())
                    } catch (e: Exception) {
                    }
                }
                updateLayout()
            }
        }
    /**
     * Passes straight through to the edit text and triggers no updateLayout.
     */
    var inputType
        get() = textField.inputType
        set(value) {
            textField.inputType = value
        }

    /**
     * Setting a drawable shifts the title and text start inward by 40dp. During applyAttributes,
     * fieldIconView is still null; createFieldIcon then reads this field, so the drawable is
     * applied there instead.
     */
    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (value != null) {
                    value.setBoundsToIntrinsic()
                }
                fieldIconView?.setImageDrawable(value)
                updateLayout()
            }
        }

    /**
     * One of three conditions that updateClearIcon requires before showing the clear button.
     */
    var hasClearButton = true
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
            }
        }
    /**
     * Set only from the styled attribute. It controls whether updateLockIcon may add a lock view
     * while the field is not focusable.
     */
    private var hasLockIcon = true
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
            }
        }
    /**
     * Defaults to an empty lambda. Assigning null makes the lock click do nothing.
     */
    var onLockClickListener: (() -> Unit)? = {}
    private val clearIcon: AppCompatImageView
    private var lockIconView: View? = null
    private var fieldIconView: AppCompatImageView? = null
    private val titleView: FieldTitleView

    /**
     * Exists only while hasUnderline is true; updateUnderline creates and removes it.
     */
    private var underlineView: View? = null

    /**
     * Called after the internal title transition and updateLayout have run for the new focus
     * state.
     */
    var onFocusChangeListener: ((isFocused: Boolean) -> Unit)? = null

    /**
     * Exposed publicly, so callers can change it directly. Such changes reach updateLayout only
     * through the focus listener or the text watcher.
     */
    val textField: AppCompatEditText

    /**
     * textField must exist before applyAttributes, because the titleText and text setters write to
     * it. createFieldIcon runs after applyAttributes so that it picks up the fieldIcon read from
     * the attributes.
     */
    init {
        defaultColor = ResourceUtils.getColor(this, R.color.uiColorText)
        titleView = createTitleView(context)
        textField = createTextField(context)
        clearIcon = createClearIcon(context)
        applyAttributes(attrs, defStyleAttr)
        fieldIconView = createFieldIcon(context)
        // Set only once every child exists, so the updateLayout call below applies all attribute
        // values in a single pass.
        initialized = true

        updateLayout()

        minimumHeight = ResourceUtils.dpToPixels(this, 72)
    }

    /**
     * The clear button shows only while the field is focused, non-empty and allowed to have one.
     * An unfocused field that holds text gets no clear button.
     */
    private fun updateClearIcon() {
        clearIcon.setVisible(
            textField.isFocused && textField.text?.isNotEmpty() == true && hasClearButton
        )
    }

    /**
     * A 48dp square anchored to the bottom end. With 16dp padding on each side, the drawable gets
     * 16dp. A click sets the text to null; that is a text change, so the text watcher path handles
     * the layout update.
     */
    private fun createClearIcon(context: Context): AppCompatImageView {
        val clearIcon = AppCompatImageView(context).apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_input_clear))
            layoutParams = LayoutParams(
                ResourceUtils.dpToPixels(this@TextFieldView, 48),
                ResourceUtils.dpToPixels(this@TextFieldView, 48)
            ).apply {
                gravity = Gravity.END or Gravity.BOTTOM
            }
            val outValue = TypedValue()
            // Resolves the theme attribute to a resource id and uses it as the background. The
            // lock icon reuses the same attribute.
            context.theme.resolveAttribute(R.attr.textField_clearIconBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
            setOnClickListener {
                textField.text = null
            }
            setPadding(
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16)
            )
            // Not focusable, so it stays out of keyboard focus order.
            isFocusable = false
            ViewCompat.setAccessibilityDelegate(this, ClearIconAccessibilityDelegate())
        }

        addView(clearIcon)
        return clearIcon
    }

    /**
     * Builds the lock view but does not attach it; updateLockIcon adds it. A click forwards to
     * onLockClickListener on the given view.
     */
    private fun createLockIcon(view: TextFieldView): AppCompatImageView {
        return AppCompatImageView(view.context).apply {
            setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_lock_small))
            layoutParams = LayoutParams(
                ResourceUtils.dpToPixels(view, 48),
                ResourceUtils.dpToPixels(view, 48)
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            val outValue = TypedValue()
            view.context.theme.resolveAttribute(R.attr.textField_clearIconBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
            setPadding(
                ResourceUtils.dpToPixels(view, 16),
                ResourceUtils.dpToPixels(view, 16),
                ResourceUtils.dpToPixels(view, 16),
                ResourceUtils.dpToPixels(view, 16)
            )
            isFocusable = false
            setOnClickListener { view.onLockClickListener?.invoke() }
            ViewCompat.setAccessibilityDelegate(this, LockIconAccessibilityDelegate())
        }
    }

    /**
     * Added first, so the edit text and the icons added later are drawn above it. It spans the
     * full width from the top, and updateTitleLayout sets its margins.
     */
    private fun createTitleView(context: Context): FieldTitleView {
        return FieldTitleView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP
            }
            setLetterSpacing(0f)
            ViewCompat.setAccessibilityDelegate(this, titleDelegate)
        }.also {
            addView(it)
        }
    }

    /**
     * Its background is removed, so the separate underline view supplies the only bottom line. It
     * is fixed to one line to match the pinned 72dp height.
     */
    private fun createTextField(context: Context): AppCompatEditText {
        return AppCompatEditText(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minHeight = ResourceUtils.dpToPixels(this@TextFieldView, 24)
            setBackgroundResource(0)
            applyTextStyle(R.style.TextAppearance_Typography_BodyMd)
            setHintTextColor(ContextCompat.getColor(context, R.color.colorTextSubtle))
            setTextColor(ContextCompat.getColor(context, R.color.uiColorText))
            setSingleLine(true)
            maxLines = 1
            // Any running transition on the container is ended first, so quick focus flips do not
            // stack. The delayed transition then animates the title's size and margin change made
            // by updateLayout.
            setOnFocusChangeListener { v, hasFocus ->
                TransitionManager.endTransitions(this@TextFieldView)
                TransitionManager.beginDelayedTransition(this@TextFieldView, TitleChangeTransition().apply {
                    addTarget(titleView)
                })
                updateLayout()
                this@TextFieldView.onFocusChangeListener?.invoke(hasFocus)
            }
            // Every text edit, including the clear button and replaceText, comes back through this
            // watcher to refresh the title position and clear-button visibility.
            addDebouncedTextWatcher {
                updateLayout()
            }
            ViewCompat.setAccessibilityDelegate(
                this,
                FieldAccessibilityDelegate()
            )
        }.also {
            addView(it)
        }
    }

    /**
     * Starts-aligned and vertically centered with 16dp padding. Its visibility follows fieldIcon
     * in updateFieldIcon.
     */
    private fun createFieldIcon(context: Context): AppCompatImageView {
        val iconView = AppCompatImageView(context).apply {
            setImageDrawable(fieldIcon)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            setPadding(
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16),
                ResourceUtils.dpToPixels(this@TextFieldView, 16)
            )
            // Avoid focus on icon.
            isFocusable = false
        }

        addView(iconView)
        return iconView
    }

    /**
     * Reads the TextFieldView styleable, with defStyleAttr as the default style. recycle runs in
     * finally, so the TypedArray is released even if a setter throws.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextFieldView,
            defStyleAttr,
            0
        ).apply {
            try {
                // titleText is read before errorText, because a missing error attribute falls back
                // to the title just assigned.
                titleText = getString(R.styleable.TextFieldView_fieldTextFieldTitle) ?: ""
                text = getString(R.styleable.TextFieldView_fieldTextFieldText) ?: ""
                hintText = getString(R.styleable.TextFieldView_fieldTextFieldHint) ?: ""
                errorText = getString(R.styleable.TextFieldView_fieldTextFieldError) ?: titleText
                underlineLeftPadding =
                    getDimensionPixelSize(R.styleable.TextFieldView_fieldTextFieldUnderlinePaddingLeft, 0)
                underlineRightPadding =
                    getDimensionPixelSize(R.styleable.TextFieldView_fieldTextFieldUnderlinePaddingRight, 0)
                underlineTint = getColorStateList(R.styleable.TextFieldView_fieldTextFieldUnderlineTint)
                hasUnderline = getBoolean(R.styleable.TextFieldView_fieldTextFieldHasUnderline, true)
                textTint = getColorStateList(R.styleable.TextFieldView_fieldTextFieldTextTint)
                textField.setTextColor(getColor(R.styleable.TextFieldView_fieldTextFieldColor, 0))
                // inputType and max length are applied only when the attribute is present, leaving
                // the edit text's own defaults otherwise.
                if (hasValue(R.styleable.TextFieldView_fieldTextFieldInputType)) {
                    inputType = getInt(R.styleable.TextFieldView_fieldTextFieldInputType, 0)
                }
                if (hasValue(R.styleable.TextFieldView_fieldTextFieldMaxLength)) {
                    setMaxLength(getInt(R.styleable.TextFieldView_fieldTextFieldMaxLength, Int.MAX_VALUE))
                }
                hasClearButton = getBoolean(R.styleable.TextFieldView_fieldTextFieldHasClearButton, true)
                hasLockIcon = getBoolean(R.styleable.TextFieldView_fieldTextFieldHasLockIcon, true)
                fieldIcon = getDrawable(R.styleable.TextFieldView_fieldTextFieldIcon)
                // This goes through the setEnabled override, which also sets the text field's
                // focusability that updateLockIcon checks.
                isEnabled = getBoolean(R.styleable.TextFieldView_fieldTextFieldEnabled, true)

                // Keep the keyboard out of fullscreen / extracted text mode.
                textField.imeOptions = textField.imeOptions or
                    EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            } finally {
                recycle()
            }
        }
    }

    /**
     * Delegates to the edit text's setMaxLength extension.
     */
    private fun setMaxLength(maxLength: Int) {
        textField.setMaxLength(maxLength)
    }

    /**
     * The single refresh routine every setter uses. It is a no-op before init finishes, and each
     * call ends with requestLayout so the margin and padding changes are measured again.
     */
    private fun updateLayout() {
        if (!initialized) return
        updateTextFieldPadding()
        updateTitleLayout()
        updateUnderline()
        updateClearIcon()
        updateFieldIcon()
        updateLockIcon()
        requestLayout()
    }

    /**
     * The lock is added only when the field is not focusable, no lock exists yet and hasLockIcon
     * is true. For example, setEnabled(false) makes the field unfocusable, so the next call adds
     * the lock. setEnabled(true) makes it focusable, and the inner branch removes the lock again.
     */
    private fun updateLockIcon() {
        if (textField.isFocusable || lockIconView != null || !hasLockIcon) {
            if (textField.isFocusable && lockIconView != null) {
                removeView(lockIconView)
                lockIconView = null
            }
            return
        }
        lockIconView = createLockIcon(this)
        addView(lockIconView)
    }

    private fun updateFieldIcon() {
        // The leading icon view is made visible only while a drawable is set.
        fieldIconView?.setVisible(fieldIcon != null)
    }

    /**
     * The title sits raised at a 14dp size when the field is focused, holds text or has a hint.
     * Otherwise it sits lower at 16dp.
     */
    private fun updateTitleLayout() {
        val isTitleVisible = textField.isFocused || textField.text?.isNotEmpty() == true ||
                textField.hint?.isNotEmpty() == true
        // For example, with an icon the start margin is 40 + 16 = 56dp; without one it is 16dp.
        // This matches the text field's start padding.
        val startMargin = (if (fieldIcon != null) 40 else 0) + 16
        (titleView.layoutParams as LayoutParams).apply {
            if (isTitleVisible) {
                setMargins(
                    ResourceUtils.dpToPixels(this@TextFieldView, startMargin),
                    ResourceUtils.dpToPixels(this@TextFieldView, 13),
                    ResourceUtils.dpToPixels(this@TextFieldView, 16),
                    0
                )
            } else {
                setMargins(
                    ResourceUtils.dpToPixels(this@TextFieldView, startMargin),
                    ResourceUtils.dpToPixels(this@TextFieldView, 22),
                    ResourceUtils.dpToPixels(this@TextFieldView, 16),
                    0
                )
            }
        }
        if (isTitleVisible) {
            titleView.setLineHeight(ResourceUtils.dpToPixels(this, 20).toFloat())
            titleView.setTextSize(ResourceUtils.dpToPixels(this, 14).toFloat())
        } else {
            titleView.setLineHeight(ResourceUtils.dpToPixels(this, 24).toFloat())
            titleView.setTextSize(ResourceUtils.dpToPixels(this, 16).toFloat())
        }

        // The color is picked from the current error and focus state. When no state matches,
        // defaultColor is used.
        textTint?.let {
            titleView.setTextColor(it.getColorForState(getViewState(), defaultColor))
        }

        // With hasError true and errorText null, the title still shows titleText.
        titleView.setText(if (hasError) errorText ?: titleText else titleText)
    }

    /**
     * Start padding follows the same 16dp or 56dp rule as the title. The 34dp top padding places
     * the typed text below the raised title.
     */
    private fun updateTextFieldPadding() {
        textField.setPadding(
            ResourceUtils.dpToPixels(this, (if (fieldIcon != null) 40 else 0) + 16),
            ResourceUtils.dpToPixels(this, 34),
            ResourceUtils.dpToPixels(this, 42),
            ResourceUtils.dpToPixels(this, 14)
        )
    }

    /**
     * Creates or removes the underline to match hasUnderline. It then rebuilds the layout params
     * and color on every call, so the focus-dependent height and state color stay current.
     */
    private fun updateUnderline() {
        if (hasUnderline && underlineView == null) {
            underlineView = View(context).apply {
                ViewCompat.setAccessibilityDelegate(this, UnderlineAccessibilityDelegate())
                addView(this)
            }
        } else if (!hasUnderline && underlineView != null) {
            removeView(underlineView)
            underlineView = null
        }
        underlineView?.apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getUnderlineHeight()
            ).apply {
                // Margins use the pixel paddings unchanged.
                gravity = Gravity.BOTTOM
                leftMargin = underlineLeftPadding
                rightMargin = underlineRightPadding
            }
            setBackgroundColor(
                underlineTint?.getColorForState(getViewState(), defaultColor) ?: defaultColor
            )
        }
    }

    /**
     * The underline is 2dp while the text field is focused and 1dp otherwise.
     */
    private fun getUnderlineHeight(): Int {
        return if (textField.isFocused) {
            ResourceUtils.dpToPixels(context, 2)
        } else {
            ResourceUtils.dpToPixels(context, 1)
        }
    }

    /**
     * Builds the state set passed to the tint lists. With an error and focus the set is
     * [state_error, state_focused]; with neither it is empty, which matches the tint list's
     * default entry.
     */
    private fun getViewState(): IntArray {
        return mutableListOf<Int>().apply {
            if (hasError) {
                add(R.attr.state_error)
            }
            if (textField.isFocused) {
                add(android.R.attr.state_focused)
            }
        }.toIntArray()
    }

    /**
     * Reports the fixed name "TextFieldView" to accessibility services, whatever subclass is used.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "TextFieldView"
    }

    /**
     * Captures the container's resource id name so that the child delegates can derive their own
     * ids from it.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        viewIdName = info?.viewIdResourceName
    }

    /**
     * The cast requires the Bundle built by onSaveInstanceState; any other Parcelable throws
     * ClassCastException.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as Bundle).apply {
            if (getBoolean(SAVED_STATE_FOCUS)){
                textField.requestFocus()
            }
            // Focus is requested before the text is restored, so the title stays raised. The text
            // setter then puts the cursor at the end.
            text = getCharSequence(SAVED_STATE_TEXT)
            super.onRestoreInstanceState(this.getParcelable(SAVED_STATE_SUPER))
        }
    }

    /**
     * Wraps the super state with the focus flag and the current text, under the file-level keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val saved = super.onSaveInstanceState()
        return Bundle().apply {
            putParcelable(SAVED_STATE_SUPER, saved)
            putBoolean(SAVED_STATE_FOCUS, textField.isFocused)
            putCharSequence(SAVED_STATE_TEXT, text)
        }
    }

    /**
     * Places the cursor after the last character of the current text.
     */
    fun moveCursorToEnd() {
        textField.setSelection(textField.length())
    }

    /**
     * Disabling makes the edit text unfocusable and the container focusable instead. The following
     * updateLayout then adds the lock icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textField.isEnabled = enabled
        textField.isFocusable = enabled
        textField.isFocusableInTouchMode = enabled
        isFocusable = !enabled
        updateLayout()
    }

    /**
     * The requested height is always replaced by 72dp; only width and other params are kept.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        /**
         * Height is fixed to single line.
         */
        params.height = ResourceUtils.dpToPixels(context, 72)
        super.setLayoutParams(params)
    }

    /**
     * Wraps the Kotlin lambda as the edit text's editor action listener. Its Boolean result
     * decides whether the action is treated as handled.
     */
    fun setOnEditorActionListener(listener: (v: TextView, actionId: Int, event: KeyEvent?) -> Boolean) {
        textField.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener listener.invoke(v, actionId, event)
        }
    }

    /**
     * The index must lie within the current text length, or EditText throws
     * IndexOutOfBoundsException.
     */
    fun setSelection(index: Int) {
        textField.setSelection(index)
    }

    /**
     * Goes through the text property, so equal text is ignored and the cursor moves to the end.
     */
    fun setText(text: String) {
        this.text = text
    }

    /**
     * Watchers are attached to the inner edit text and run alongside the internal watcher.
     */
    fun addTextWatcher(watcher: TextWatcher) {
        textField.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        textField.removeTextChangedListener(textWatcher)
    }

    /**
     * Replaces the whole content inside the existing Editable instead of calling setText. It does
     * nothing when the text is unchanged. Layout refresh relies on the internal text watcher, not
     * on the text setter.
     */
    fun replaceText(newValue: String) {
        val oldValue = textField.text.toString()
        if (oldValue != newValue) {
            textField.editableText.replace(0, oldValue.length, newValue)
        }
    }
}

/**
 * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both must use the same
 * names.
 */
private const val SAVED_STATE_FOCUS = "SAVED_STATE_FOCUS"

private const val SAVED_STATE_TEXT = "SAVED_STATE_TEXT"

private const val SAVED_STATE_SUPER = "SAVED_STATE_SUPER"
