/*
 * Builds a password input from a FrameLayout holding an EditText, a floating title, a show/hide
 * toggle icon, an optional leading icon and an optional bottom underline. Public properties and
 * theme attributes only store values and then call refresh. Refresh recomputes padding, title
 * position, size and colour, the underline and icon visibility from focus, text and error state.
 * Focus changes animate the title between a collapsed and an expanded position, and the toggle
 * switches password masking on and off. Instance state is saved as a Bundle holding the focus flag
 * and the text.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setBoundsToIntrinsic
import com.zalmefen.utils.setMaxLength
import kotlin.properties.Delegates
import res.AttrRes
import res.ColorRes
import res.DrawableRes
import res.StyleableRes
import res.TextAppearanceRes
import androidx.transition.TransitionManager
import app.ui.field.FieldTitleView
import app.ui.field.TitleChangeTransition

/**
 * Кастомное поле ввода
 */
class PasswordFieldView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.passwordFieldViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form used by layout inflation; it falls back to the theme's
     * passwordFieldViewStyle attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, AttrRes.passwordFieldViewStyle)

    private val hiddenDrawable by lazy { ContextCompat.getDrawable(context, DrawableRes.passwordHidden) }
    private val shownDrawable by lazy { ContextCompat.getDrawable(context, DrawableRes.passwordShown) }
    /**
     * Holds whichever icon matches the hidden flag so that updateToggleIcon can reapply it on
     * every refresh.
     */
    private var currentDrawable: Drawable? = hiddenDrawable
    private var hidden = true
        set(value) {
            // Switches the icon and the masking together. The selection is read before the
            // transformation changes and restored afterwards, so the cursor stays where the user
            // left it when the password is revealed or hidden.
            field = value
            currentDrawable = if (value) hiddenDrawable else shownDrawable
            toggleIconView.setImageDrawable(currentDrawable)
            val start = inputField.selectionStart
            val end = inputField.selectionEnd
            inputField.transformationMethod = if (value) PasswordTransformationMethod.getInstance() else null
            inputField.setSelection(start, end)
        }

    /**
     * Refreshes only when the value actually changes; it is also the fallback title when hasError
     * is set but errorText is null.
     */
    @Suppress("MagicNumber")
    var titleText: String = ""
        set(value) {
            if (field != value) {
                field = value
                refresh()
            }
        }
    /**
     * Reads and writes the EditText hint directly, so there is no separate backing field to keep
     * in sync.
     */
    var hintText: CharSequence?
        get() = inputField.hint
        set(value) {
            if (inputField.hint != value) {
                inputField.hint = value
                refresh()
            }
        }
    /**
     * Bounds are set to the intrinsic size before display. A non-null icon shifts the input
     * padding and the title margin by 40dp, from 16dp to 56dp.
     */
    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                value?.setBoundsToIntrinsic()
                fieldIconView?.setImageDrawable(value)
                refresh()
            }
        }
    /**
     * Compares string forms so that assigning identical text does not reset the cursor. Non-null
     * text moves the cursor to the end: for example, "abc" puts it at 3.
     */
    var text: CharSequence?
        get() = inputField.text
        set(value) {
            if (inputField.text.toString() != value) {
                inputField.setText(value)
                if (value != null) inputField.setSelection(inputField.text?.length ?: 0)
                refresh()
            }
        }
    /**
     * Passed straight to the EditText without a refresh; masking is controlled separately through
     * the hidden flag's transformation method.
     */
    var inputType: Int
        get() = inputField.inputType
        set(value) {
            inputField.inputType = value
        }
    /**
     * Observable delegates call refresh on every assignment, even when the new value equals the
     * old one.
     */
    var hasUnderline: Boolean by Delegates.observable(true) { _, _, _ -> refresh() }
    @Suppress("MaxLineLength")
    var errorText: String? by Delegates.observable(
        null
    ) { _, _, _ -> refresh() }
    var hasError: Boolean by Delegates.observable(
        false
    ) { _, _, _ -> refresh() }
    var underlineLeftPadding: Int by Delegates.observable(0) { _, _, _ -> refresh() }
    private var underlineRightPadding: Int by Delegates.observable(0) { _, _, _ -> refresh() }
    private var underlineColors: ColorStateList? = null
    private var textColors: ColorStateList? = null
    private var onTextChangeListener: ((String) -> Unit)? = null
    private var focusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Fallback colour when a ColorStateList has no entry for the current state or no list was
     * supplied.
     */
    private var defaultTextColor = ResourceUtils.getColor(this, ColorRes.fieldText)
    /**
     * Resource id name captured from this container's accessibility node; the child delegates
     * append suffixes to it.
     */
    private var viewId: String? = null
    private val titleDelegate = TitleAccessibilityDelegate()
    private val titleView: FieldTitleView = createTitleView(context)
    /**
     * These properties are initialised in declaration order, so the title is added first, then the
     * EditText, then the toggle, and the toggle is therefore drawn on top.
     */
    private val inputField: AppCompatEditText = createInputField(context)
    private val toggleIconView: AppCompatImageView = createToggleIcon(context)
    private var underlineView: View? = null
    private var fieldIconView: AppCompatImageView? = null
    /**
     * Stays false while applyAttributes runs, so setters only store their values until init
     * finishes.
     */
    private var initialized = false
    /**
     * Builds the state set used to pick colours: an error while focused gives [stateError,
     * state_focused], and an idle field gives an empty array.
     */
    private val viewState: IntArray get() {
        val states = ArrayList<Int>()
        if (hasError) states.add(AttrRes.stateError)
        if (inputField.isFocused) states.add(android.R.attr.state_focused)
        return states.toIntArray()
    }
    /**
     * The underline is 2dp thick while the field has focus and 1dp otherwise.
     */
    private val underlineHeight: Int get() {
        return if (inputField.isFocused) {
            ResourceUtils.dpToPixels(context, 2)
        } else {
            ResourceUtils.dpToPixels(context, 1)
        }
    }

    init {
        applyAttributes(attrs, defStyleAttr)
        // Created after applyAttributes so that it picks up the fieldIcon already read from
        // attributes; the fieldIcon setter skipped it while it was still null.
        fieldIconView = createFieldIcon(context)
        // A property initialiser does not run the custom setter, so this assignment is what first
        // applies masking and the icon.
        hidden = true
        initialized = true
        // The first real refresh, applying everything collected while initialized was false.
        refresh()
        minimumHeight = ResourceUtils.dpToPixels(this, 72)
        inputField.addDebouncedTextWatcher {
            onTextChangeListener?.invoke(it)
        }
    }

    /**
     * Обновить отступ
     */
    private fun updatePadding() {
        // The left padding is 16dp, or 56dp with a leading icon. The top padding of 34dp leaves
        // room for the title, and the right padding of 42dp is on the side where the toggle sits.
        val startPadding = 16 + if (fieldIcon != null) 40 else 0
        inputField.setPadding(
            ResourceUtils.dpToPixels(this, startPadding),
            ResourceUtils.dpToPixels(this, 34),
            ResourceUtils.dpToPixels(this, 42),
            ResourceUtils.dpToPixels(this, 14)
        )
    }

    /**
     * Обновить слой текста
     */
    private fun updateTextLayout() {
        // The title counts as expanded while the field is focused or holds any text, and collapsed
        // only when it is empty and unfocused.
        val isExpanded = inputField.isFocused || !inputField.text.isNullOrEmpty()
        val lp = titleView.layoutParams as FrameLayout.LayoutParams
        val startMargin = 16 + if (fieldIcon != null) 40 else 0
        // Expanded: 13dp top margin, size 14 and line height 20. Collapsed: 22dp top margin, size
        // 16 and line height 24. All values are converted from dp to pixels before being passed
        // on.
        if (isExpanded) {
            lp.setMargins(
                ResourceUtils.dpToPixels(this, startMargin),
                ResourceUtils.dpToPixels(this, 13),
                ResourceUtils.dpToPixels(this, 16),
                0
            )

            titleView.setLineHeight((ResourceUtils.dpToPixels(this, 20)).toFloat())
            titleView.setTextSize(ResourceUtils.dpToPixels(this, 14).toFloat())
        } else {
            lp.setMargins(
                ResourceUtils.dpToPixels(this, startMargin),
                ResourceUtils.dpToPixels(this, 22),
                ResourceUtils.dpToPixels(this, 16),
                0
            )

            titleView.setLineHeight((ResourceUtils.dpToPixels(this, 24)).toFloat())
            titleView.setTextSize(ResourceUtils.dpToPixels(this, 16).toFloat())
        }
        // Title colour comes from titleTextColor for the current viewState; without that attribute
        // the title colour is left unchanged.
        textColors?.also {
            titleView.setTextColor(it.getColorForState(viewState, defaultTextColor))
        }
        // An error shows errorText, falling back to titleText when errorText is null.
        titleView.setText(if (hasError) errorText ?: titleText else titleText)
    }

    /**
     * Обновить подчеркивание
     */
    private fun updateUnderline() {
        // The underline view is created lazily and removed entirely when hasUnderline is false,
        // rather than just hidden.
        if (hasUnderline && underlineView == null) {
            val view = View(context)
            underlineView = view
            ViewCompat.setAccessibilityDelegate(view, UnderlineAccessibilityDelegate())
            addView(view)
        } else if (!hasUnderline) {
            underlineView?.also {
                removeView(it)
                underlineView = null
            }
        }
        // Layout params are rebuilt on every refresh so that thickness follows focus and margins
        // follow the padding properties.
        underlineView?.also { view ->
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, underlineHeight)
            lp.gravity = Gravity.BOTTOM
            lp.leftMargin = underlineLeftPadding
            lp.rightMargin = underlineRightPadding
            view.layoutParams = lp
            // Uses underlineColor for the current state, falling back to defaultTextColor.
            view.setBackgroundColor(underlineColors?.getColorForState(viewState, defaultTextColor) ?: defaultTextColor)
        }
    }

    /**
     * Обновить состояние поля
     */
    private fun refresh() {
        // A no-op until init completes, so setters triggered during applyAttributes do not touch
        // views built later.
        if (!initialized) return
        updatePadding()
        updateTextLayout()
        updateUnderline()
        updateToggleIcon()
        updateFieldIconVisibility()
        // Margins and underline height change through layout params, so a layout pass is requested
        // after each update.
        requestLayout()
    }

    private fun updateToggleIcon() {
        // The toggle icon is visible only while the EditText has focus.
        toggleIconView.isVisible = inputField.isFocused
        toggleIconView.setImageDrawable(currentDrawable)
    }

    private fun updateFieldIconVisibility() {
        fieldIconView?.isVisible = fieldIcon != null
    }

    /**
     * Создать заголовок input поля
     */
    private fun createTitleView(context: Context): FieldTitleView {
        val title = FieldTitleView(context)
        // Full width at the top; the vertical position comes from the margins set in
        // updateTextLayout.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.TOP
        title.layoutParams = lp
        title.setLetterSpacing(0f)
        ViewCompat.setAccessibilityDelegate(title, titleDelegate)
        addView(title)
        return title
    }

    /**
     * Создать иконку показывыющую пароль
     */
    private fun createToggleIcon(context: Context): AppCompatImageView {
        val imageView = AppCompatImageView(context)
        imageView.setImageDrawable(currentDrawable)
        // A 56dp square with 16dp padding on each side, which leaves 24dp for the image; it is
        // anchored at the bottom end.
        val lp = FrameLayout.LayoutParams(
            ResourceUtils.dpToPixels(this, 56),
            ResourceUtils.dpToPixels(this, 56)
        )
        lp.gravity = Gravity.END or Gravity.BOTTOM
        imageView.layoutParams = lp
        // Each tap flips the hidden flag, whose setter does the actual switch.
        imageView.setOnClickListener { hidden = !hidden }
        imageView.setPadding(
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16)
        )
        // Kept out of focus traversal so that focus moves to the EditText rather than the icon.
        imageView.isFocusable = false
        ViewCompat.setAccessibilityDelegate(imageView, IconAccessibilityDelegate())
        addView(imageView)
        return imageView
    }

    /**
     * Создать поле ввода
     */
    private fun createInputField(context: Context): AppCompatEditText {
        val editText = AppCompatEditText(context)
        editText.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        editText.minHeight = ResourceUtils.dpToPixels(this, 24)
        // Removes the EditText's own background; the underline view provides the only bottom line.
        editText.setBackgroundResource(0)
        editText.applyTextStyle(TextAppearanceRes.fieldInput)
        editText.setHintTextColor(ContextCompat.getColor(context, ColorRes.fieldHint))
        editText.setTextColor(ContextCompat.getColor(context, ColorRes.fieldText))
        editText.setSingleLine(true)
        editText.maxLines = 1
        // Ends any running transition on this container, then begins a delayed
        // TitleChangeTransition on the title. The refresh that follows changes the margins and
        // size, and that change is what animates.
        editText.setOnFocusChangeListener { _, hasFocus ->
            val transition = TitleChangeTransition().apply {
                addTarget(titleView)
            }
            TransitionManager.endTransitions(this)
            TransitionManager.beginDelayedTransition(this, transition)
            refresh()
            focusChangeListener?.invoke(hasFocus)
        }
        // Refreshes after text edits so the title expands or collapses with content.
        editText.addDebouncedTextWatcher {
            refresh()
        }
        ViewCompat.setAccessibilityDelegate(editText, FieldAccessibilityDelegate())
        addView(editText)
        return editText
    }

    /**
     * Создать иконку
     */
    private fun createFieldIcon(context: Context): AppCompatImageView {
        val imageView = AppCompatImageView(context)
        // fieldIcon may already be set by applyAttributes at this point; when it is null,
        // updateFieldIconVisibility hides the view.
        imageView.setImageDrawable(fieldIcon)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Vertically centred at the start edge, within the 56dp slot that the padding and title
        // margin reserve.
        lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        imageView.layoutParams = lp
        imageView.setPadding(
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16),
            ResourceUtils.dpToPixels(this, 16)
        )
        imageView.isFocusable = false
        addView(imageView)
        return imageView
    }

    /**
     * Применить атрибуты
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.PasswordFieldView, defStyleAttr, 0)
        try {
            // titleText is read before errorText so that a missing errorText attribute defaults to
            // the title.
            titleText = a.getString(StyleableRes.PasswordFieldView_titleText) ?: ""
            // Empty text equals the EditText's initial empty content, so the text setter makes no
            // change in that case.
            text = a.getString(StyleableRes.PasswordFieldView_text) ?: ""
            hintText = a.getString(StyleableRes.PasswordFieldView_hintText) ?: ""
            errorText = a.getString(StyleableRes.PasswordFieldView_errorText) ?: titleText
            underlineLeftPadding = a.getDimensionPixelSize(StyleableRes.PasswordFieldView_underlineLeftPadding, 0)
            underlineRightPadding = a.getDimensionPixelSize(StyleableRes.PasswordFieldView_underlineRightPadding, 0)
            underlineColors = a.getColorStateList(StyleableRes.PasswordFieldView_underlineColor)
            hasUnderline = a.getBoolean(StyleableRes.PasswordFieldView_hasUnderline, true)
            textColors = a.getColorStateList(StyleableRes.PasswordFieldView_titleTextColor)
            // Without a textColor attribute, the EditText keeps its current colour.
            inputField.setTextColor(a.getColor(StyleableRes.PasswordFieldView_textColor, inputField.currentTextColor))
            // These values are applied only when the attribute is present, so EditText defaults
            // remain otherwise.
            if (a.hasValue(StyleableRes.PasswordFieldView_inputType)) {
                inputType = a.getInt(StyleableRes.PasswordFieldView_inputType, InputType.TYPE_NULL)
            }
            if (a.hasValue(StyleableRes.PasswordFieldView_imeOptions)) {
                inputField.imeOptions = a.getInt(StyleableRes.PasswordFieldView_imeOptions, 0)
            }
            if (a.hasValue(StyleableRes.PasswordFieldView_maxLength)) {
                inputField.setMaxLength(a.getInt(StyleableRes.PasswordFieldView_maxLength, 255))
            }
            inputField.setHintTextColor(
                ContextCompat.getColorStateList(
                    context,
                    ColorRes.fieldHintStates
                )
            )
            fieldIcon = a.getDrawable(StyleableRes.PasswordFieldView_fieldIcon)
            // Goes through the setEnabled override, whose refresh is skipped because initialized
            // is still false.
            isEnabled = a.getBoolean(StyleableRes.PasswordFieldView_enabled, true)
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "TextFieldView"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Cached for the child delegates, which build their ids from it when their own node info
        // is created.
        viewId = info?.viewIdResourceName
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle built by onSaveInstanceState below, with the same three keys.
        val savedState = state as Bundle
        // Focus is requested before the text is set, and the text setter then puts the cursor at
        // the end.
        if (savedState.getBoolean("SAVED_STATE_FOCUS")) {
            inputField.requestFocus()
        }
        text = savedState.getCharSequence("SAVED_STATE_TEXT")
        // The superclass receives its own nested state, not the wrapping Bundle.
        super.onRestoreInstanceState(savedState.getParcelable("SAVED_STATE_SUPER"))
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = Bundle()
        savedState.putParcelable("SAVED_STATE_SUPER", super.onSaveInstanceState())
        savedState.putBoolean("SAVED_STATE_FOCUS", inputField.isFocused)
        savedState.putCharSequence("SAVED_STATE_TEXT", text)
        return savedState
    }

    /**
     * The inner EditText follows the enabled flag. This container is focusable only while
     * disabled, and the EditText only while enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputField.isEnabled = enabled
        inputField.isFocusable = enabled
        isFocusable = !enabled
        refresh()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // Any height from the caller is replaced with a fixed 72dp, matching the minimum height
        // set in init.
        params.height = ResourceUtils.dpToPixels(context, 72)
        super.setLayoutParams(params)
    }

    /**
     * Добавить слушатель изменения текста
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        // Attached directly to the EditText, so it fires on every change without the debounce used
        // internally.
        inputField.addTextChangedListener(textWatcher)
    }

    /**
     * Установить максимальное кол-во символов
     */
    fun setMaxLength(maxLength: Int) {
        inputField.setMaxLength(maxLength)
    }

    /**
     * Установить слушатель действий с клавиатурой
     */
    fun setOnEditorActionListener(editorActionListener: TextView.OnEditorActionListener) {
        inputField.setOnEditorActionListener(editorActionListener)
    }

    /**
     * Установить слушатель действий с клавиатурой
     */
    fun setOnEditorActionListener(editorActionListener: (TextView?, Int, KeyEvent?) -> Boolean) {
        inputField.setOnEditorActionListener { v, actionId, event ->
            editorActionListener.invoke(v, actionId, event)
        }
    }

    /**
     * Установить текст
     */
    fun setText(text: String) {
        // Goes through the text property, so unchanged text is ignored and the cursor moves to the
        // end.
        this.text = text
    }

    /**
     * Установить позицию курсора
     */
    fun setSelection(index: Int) {
        inputField.setSelection(index)
    }

    /**
     * Exposes the title's current text, both in node info and in accessibility events, under an id
     * derived from this container's id.
     */
    private inner class TitleAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewId}_title")
            info.text = titleView.getText()
            info.className = "FieldTitleView"
        }

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)
            event.text.add(titleView.getText())
        }
    }

    /**
     * These delegates only give each child an id built from viewId plus a fixed suffix.
     */
    private inner class FieldAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewId}_field")
        }
    }

    private inner class IconAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewId}_shownIcon")
        }
    }

    private inner class UnderlineAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewId}_underline")
        }
    }
}
