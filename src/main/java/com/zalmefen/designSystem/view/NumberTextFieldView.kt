/*
 * Builds a single-line numeric input out of child views inside a FrameLayout: a title, an edit
 * text, a clear button, an optional leading icon, an optional bottom underline and, when disabled,
 * a lock icon. The container also draws a suffix on its own canvas after the typed text. Each
 * property setter and every debounced text or focus change funnels into refreshAll. That method
 * re-applies paddings, title geometry, underline, icon visibility and the lock icon, then rebuilds
 * the edit text's input filters and its grouping watcher. Before init sets the initialized flag,
 * refreshAll returns at once, so the attribute values read from XML take effect only in the one
 * refresh at the end of init.
 */
package com.zalmefen.designSystem.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import app.ui.field.FieldTitleView
import app.ui.field.TitleChangeTransition
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getColor
import com.zalmefen.utils.setBoundsToIntrinsic
import com.zalmefen.utils.setVisible
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ew.AttrRes
import ew.ColorRes
import ew.DrawableRes
import ew.StyleableRes
import ew.TextAppearanceRes
import formatting.ThousandsSeparatorWatcher
import androidx.transition.Transition
import androidx.transition.TransitionManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import kotlin.properties.Delegates

/**
 * Числовое однострочное поле ввода с заголовком, ошибкой, полосой, разделителями разрядов,
 * суффиксом и кнопкой очистки, собранное на [FrameLayout] и [AppCompatEditText]

 */
public class NumberTextFieldView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.numberTextFieldViewStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by the title view only; the underline, field and icon delegates are created per view.
     */
    private val titleAccessibilityDelegate: TitleAccessibilityDelegate
    private val titleView: FieldTitleView
    private val textField: AppCompatEditText
    private val clearButton: AppCompatImageView
    /**
     * Parses and formats numbers with the comma and space symbols assigned in init, so the number
     * and numberDouble accessors agree with what the filters let through.
     */
    private val numberFormat = DecimalFormat()
    private val formatSymbols = DecimalFormatSymbols()
    private var underlineView: View? = null
    private var fieldIconView: AppCompatImageView? = null
    private var lockedIcon: View? = null
    private var underlineColor: ColorStateList? = null
    private var titleTextColor: ColorStateList? = null
    /**
     * At most one watcher is attached at a time; installFormatWatcher removes this one before
     * adding a replacement.
     */
    private var formatWatcher: ThousandsSeparatorWatcher? = null
    /**
     * Stays null unless XML sets inputType; used only in integer mode (fractionSize 0), where it
     * falls back to TYPE_CLASS_NUMBER.
     */
    private var inputTypeAttr: Int? = null
    /**
     * Captured from the container's own accessibility node and reused by the child delegates as
     * the prefix of their ids.
     */
    private var viewIdResourceName: String? = null
    /**
     * Guards refreshAll so setters run while reading XML attributes only store values; the field
     * icon view does not exist yet at that point.
     */
    private var initialized = false

    /** Значение цвета по умолчанию *  */
    @ColorInt
    private var defaultColor: Int = getColor(ColorRes.textPrimary)

    /** Текст заголовка, показываемый вместо него в состоянии ошибки *  */
    public var errorText: String? by Delegates.observable<String?>(null) { _, _, _ ->
        refreshAll()
    }

    /** Иконка в начале поля ввода *  */
    public var fieldIcon: Drawable? = null
        set(value) {
            // The equality check skips the refresh and re-binding when the same drawable is
            // assigned again.
            if (field != value) {
                field = value
                // Bounds are set to the intrinsic size so the drawable can be shown without a
                // further measure pass.
                value?.setBoundsToIntrinsic()
                // While XML attributes are read this view is still null, so createFieldIconView
                // picks the drawable up later from the field.
                fieldIconView?.setImageDrawable(value)
                refreshAll()
            }
        }

    /** Установить состояние ошибки *  */
    public var hasError: Boolean by Delegates.observable(false) { _, _, _ ->
        refreshAll()
    }

    /** Отрисовывать полосу поля *  */
    public var hasUnderline: Boolean by Delegates.observable(true) { _, _, _ ->
        refreshAll()
    }

    /** Показывать кнопку очистки текста *  */
    private var hasClearButton: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                refreshAll()
            }
        }

    /** Отрисовать суффикс при пустом вводе, когда поле в фокусе *  */
    private var emptyTextSuffixEnabled = false
        set(value) {
            if (field != value) {
                field = value
                refreshAll()
            }
        }

    /** Количество знаков после разделителя при форматировании, 0 оставляет только целую часть *  */
    private var fractionSize = 0
        set(value) {
            if (field != value) {
                field = value
                refreshAll()
            }
        }

    /** Левый отступ полосы поля *  */
    public var underlineLeftPadding: Int by Delegates.observable(0) { _, _, _ ->
        refreshAll()
    }

    /** Правый отступ полосы поля *  */
    private var underlineRightPadding: Int by Delegates.observable(0) { _, _, _ ->
        refreshAll()
    }

    /** Максимально допустимое значение числа *  */
    public var maxNumber: Int = NUMBER_MAX_VALUE
        set(value) {
            // A new limit only takes effect through refreshAll, which rebuilds the filter list
            // with a fresh MaxValueInputFilter.
            if (field != value) {
                field = value
                refreshAll()
            }
        }

    /** Текст заголовка и content description *  */
    public var titleText: String = ""
        set(value) {
            // The same string also becomes the edit text's content description, so accessibility
            // services read the title for the input itself.
            if (field != value) {
                field = value
                refreshAll()
                textField.contentDescription = value
            }
        }

    /** Текст подсказки внутри поля *  */
    public var hintText: CharSequence?
        get() = textField.hint
        set(value) {
            // Reads and writes go straight to the edit text's hint; a non-empty hint keeps the
            // title in its small, raised position.
            if (textField.hint != value) {
                textField.hint = value
                refreshAll()
            }
        }

    /** Текст, отображаемый справа от введённого значения *  */
    public var suffixText: String by Delegates.observable("") { _, _, _ ->
        invalidate()
    }

    /** Введённое целое значение числа *  */
    public var number: Int?
        get() = getCurrentIntNumberOrNull()
        set(value) {
            // Writes plain digits without grouping; the grouping watcher may reformat them
            // afterwards. Null clears the field, and an equal value causes no text change or
            // listener call.
            if (value != getCurrentIntNumberOrNull()) {
                textField.setText(value?.toString())
            }
        }

    /** Введённое значение числа с плавающей точкой *  */
    public var numberDouble: Double?
        get() = getCurrentDoubleOrNull()
        set(value) {
            // Formatted with numberFormat so the decimal comma and space grouping match what the
            // parser expects on read.
            if (value != getCurrentDoubleOrNull()) {
                textField.setText(value?.let(numberFormat::format))
            }
        }

    /** Интерфейс коллбека при изменении числа *  */
    public var onNumberChangedListener: (number: Int?) -> Unit = {}

    /**
     * Order matters: the title delegate must exist before createTitleView, and the edit text must
     * exist before readAttributes, because the hint and title setters touch it.
     */
    init {
        titleAccessibilityDelegate = TitleAccessibilityDelegate()
        titleView = createTitleView(context)
        textField = createTextField(context)
        clearButton = createClearButton(context)
        // Comma as decimal and space as grouping are the same characters the filters and the
        // grouping watcher use.
        formatSymbols.decimalSeparator = ','
        formatSymbols.groupingSeparator = ' '
        numberFormat.decimalFormatSymbols = formatSymbols
        // FrameLayout skips onDraw by default; without this the suffix would never be drawn.
        setWillNotDraw(false)
        readAttributes(attrs, defStyleAttr)
        // Created after readAttributes so it starts with the drawable already read into fieldIcon.
        fieldIconView = createFieldIconView(context)
        initialized = true
        // The first real refresh, applying every attribute value read above in one pass.
        refreshAll()
        minimumHeight = dpToPixels(72)
    }

    /**
     * Any height from XML or code is replaced by 72dp, the same value used for minimumHeight in
     * init.
     */
    override fun setLayoutParams(p: ViewGroup.LayoutParams) {
        p.height = context.dpToPixels(72)
        super.setLayoutParams(p)
    }

    /** Создаёт иконку блокировки, которая отображается, когда поле неактивно *  */
    private fun createLockedIcon(view: NumberTextFieldView): AppCompatImageView {
        // The icon is a 24dp square pinned to the vertical centre of the end edge with a 16dp end
        // margin; updateLockedIcon adds it to the container.
        return AppCompatImageView(view.context).apply {
            setImageDrawable(ContextCompat.getDrawable(view.context, DrawableRes.ic_lock))
            layoutParams = LayoutParams(
                dpToPixels(24),
                dpToPixels(24)
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                marginEnd = dpToPixels(16)
            }
            // The theme attribute is resolved to a resource id so the icon gets the theme's
            // selectable background.
            val backgroundResource = TypedValue()
            view.context.theme.resolveAttribute(AttrRes.selectableBackground, backgroundResource, true)
            setBackgroundResource(backgroundResource.resourceId)
            // Kept out of focus traversal so focus never lands on the icon instead of the field.
            isFocusable = false
            ViewCompat.setAccessibilityDelegate(this, LockedIconAccessibilityDelegate())
        }
    }

    /** Пересоздаёт фильтры ввода при изменении параметров поля *  */
    private fun rebuildInputConfig() {
        // The filter array is cleared first because this runs on every refresh; appending to the
        // old array would stack duplicate filters.
        textField.filters = emptyArray()
        configureNumberInput()
        addMaxNumberFilter()
        // Runs last, so the grouping watcher is installed after the input type and filters for the
        // current fractionSize are in place.
        installFormatWatcher()
    }

    /** Синхронизирует внутренние отступы поля ввода *  */
    private fun updateTextPadding() {
        // Starting text leaves room for the icon: 16dp without an icon, 56dp with one. The 42dp
        // end padding keeps text clear of the 48dp clear button.
        val leftPadding = (if (fieldIcon != null) 40 else 0) + 16
        textField.setPadding(
            dpToPixels(leftPadding),
            dpToPixels(34),
            dpToPixels(42),
            dpToPixels(14),
        )
    }

    /** Настраивает расположение и стиль заголовка поля *  */
    private fun updateTitleLayout() {
        // The title shrinks and moves up when the field is focused, has text or has a hint. Only
        // an empty, unfocused field without a hint shows it large in the middle.
        val hasText = textField.isFocused ||
            !textField.text.isNullOrEmpty() ||
            !textField.hint.isNullOrEmpty()

        // The margins below change this params object in place; requestLayout at the end of
        // refreshAll applies them.
        val layoutParams = titleView.layoutParams as LayoutParams
        // Same start offset as the text padding, for example 56dp with an icon, so the title lines
        // up with the typed text.
        val baseLeft = (if (fieldIcon != null) 40 else 0) + 16

        titleView.run {
            if (hasText) {
                layoutParams.setMargins(
                    dpToPixels(baseLeft),
                    dpToPixels(13),
                    dpToPixels(16),
                    0,
                )
                // Raised state: 13dp top margin, 20dp line height and size 14. The resting state
                // uses 22dp, 24dp and 16.
                setLineHeight(dpToPixels(20).toFloat())
                setTextSize(dpToPixels(14).toFloat())
            } else {
                layoutParams.setMargins(
                    dpToPixels(baseLeft),
                    dpToPixels(22),
                    dpToPixels(16),
                    0,
                )
                setLineHeight(dpToPixels(24).toFloat())
                setTextSize(dpToPixels(16).toFloat())
            }
            // The colour is chosen from the current error and focus state; if no titleTextColor
            // was set, the title keeps its current colour.
            titleTextColor?.let { colors ->
                setTextColor(colors.getColorForState(getViewState(), defaultColor))
            }
        }

        val isError = hasError
        // In error the title shows errorText, or titleText when errorText is null, so the error
        // takes the title's place rather than appearing as a separate line.
        titleView.setText(if (isError) errorText ?: titleText else titleText)
    }

    /** Настраивает видимость полосы поля и её позицию *  */
    private fun updateUnderline() {
        // The underline view is created lazily and removed entirely when disabled, rather than
        // just hidden.
        if (hasUnderline && underlineView == null) {
            underlineView = View(context).also {
                ViewCompat.setAccessibilityDelegate(it, UnderlineAccessibilityDelegate())
                addView(it)
            }
        } else if (!hasUnderline) {
            underlineView?.let {
                removeView(it)
                underlineView = null
            }
        }

        // Layout params are rebuilt on every refresh because the height follows focus: 2dp when
        // focused, 1dp otherwise.
        underlineView?.let {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                underlineHeight,
            ).apply {
                gravity = Gravity.BOTTOM
                leftMargin = underlineLeftPadding
                rightMargin = underlineRightPadding
            }

            // Falls back to defaultColor both when no underlineColor is set and when the state
            // list has no entry for the current state.
            it.setBackgroundColor(
                underlineColor?.getColorForState(getViewState(), defaultColor)
                    ?: defaultColor,
            )
        }
    }

    /** Возвращает текущее введённое значение как [Double] или `null` при ошибке парсинга *  */
    private fun getCurrentDoubleOrNull(): Double? {
        // Text like "1 234,5" parses to 1234.5 with the symbols set in init. Empty text makes
        // parse throw ParseException, which becomes null.
        return try {
            val stringValue = textField.text.toString()
            numberFormat.parse(stringValue).toDouble()
        } catch (e: ParseException) {
            null
        }
    }

    /** Возвращает текущее введённое значение как [Int] или `null` при ошибке парсинга *  */
    private fun getCurrentIntNumberOrNull(): Int? {
        // Conversion truncates toward zero, so "12,9" reads as 12.
        return getCurrentDoubleOrNull()?.toInt()
    }

    /** Возвращает высоту полосы поля в зависимости от фокуса *  */
    private val underlineHeight: Int
        get() = if (textField.isFocused) {
            // 2dp while focused, 1dp otherwise.
            context.dpToPixels(2)
        } else {
            context.dpToPixels(1)
        }

    /** Возвращает текущее состояние view в виде массива *  */
    @SuppressLint("ResourceType")
    private fun getViewState(): IntArray {
        // The array holds the custom error state and/or the focused state. For example, an
        // unfocused field in error yields only state_error, which the title and underline colour
        // lists are matched against.
        return mutableListOf<Int>().apply {
            if (hasError) add(AttrRes.state_error)
            if (textField.isFocused) add(android.R.attr.state_focused)
        }.toIntArray()
    }

    /** Создаёт кнопку очистки поля ввода *  */
    private fun createClearButton(context: Context): AppCompatImageView {
        // A 48dp touch target at the bottom end with 16dp padding. The end padding of the text
        // field keeps text from running under it.
        return AppCompatImageView(context).also {
            it.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.ic_clear))
            it.layoutParams = LayoutParams(
                dpToPixels(48),
                dpToPixels(48),
            ).apply {
                gravity = Gravity.END or Gravity.BOTTOM
            }

            val attrRes = TypedValue()
            context.theme.resolveAttribute(AttrRes.selectableBackground, attrRes, true)
            it.setBackgroundResource(attrRes.resourceId)
            // Setting the text to null clears the field and triggers the text watchers, including
            // the debounced one that calls the number listener.
            it.setOnClickListener {
                textField.text = null
            }
            it.setPadding(
                dpToPixels(16),
                dpToPixels(16),
                dpToPixels(16),
                dpToPixels(16),
            )
            // Not focusable, so tapping it does not take focus from the edit text; the button is
            // shown only while the field is focused.
            it.isFocusable = false
            ViewCompat.setAccessibilityDelegate(it, ClearIconAccessibilityDelegate())
            addView(it)
        }
    }

    /** Создаёт заголовок поля ввода *  */
    private fun createTitleView(context: Context): FieldTitleView {
        // Spans the full width at the top; updateTitleLayout later sets its margins and size.
        return FieldTitleView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.TOP
            }
            setLetterSpacing(0.0f)
            ViewCompat.setAccessibilityDelegate(this, titleAccessibilityDelegate)
            addView(this)
        }
    }

    /** Создаёт основное текстовое поле ввода *  */
    @Suppress("DEPRECATION")
    private fun createTextField(context: Context): AppCompatEditText {
        // The background is removed because the container draws the underline itself. The title is
        // a separate view, so the field's own hint is only used as placeholder text.
        return AppCompatEditText(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
            minHeight = dpToPixels(24)
            setBackgroundResource(0)
            applyTextStyle(TextAppearanceRes.body)
            setHintTextColor(ContextCompat.getColor(context, ColorRes.textHint))
            setTextColor(ContextCompat.getColor(context, ColorRes.textPrimary))
            setSingleLine(true)
            maxLines = 1

            // Running transitions are ended first, and the delayed transition starts before the
            // changes below. TitleChangeTransition can then animate only the title's move between
            // its resting and raised layouts.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                val transition: Transition = TitleChangeTransition()
                transition.addTarget(titleView)
                TransitionManager.endTransitions(this@NumberTextFieldView)
                TransitionManager.beginDelayedTransition(this@NumberTextFieldView, transition)
                // Formatting on blur runs before refreshAll, so the refreshed state sees the final
                // text.
                applyFinalFormat(hasFocus, this)
                refreshAll()
            }

            // After each debounced change the whole view refreshes, which also rebuilds filters
            // and the watcher, and then the listener gets the parsed integer or null.
            addDebouncedTextWatcher {
                refreshAll()
                onNumberChangedListener(number)
            }
            ViewCompat.setAccessibilityDelegate(this, FieldAccessibilityDelegate())
            addView(this)
        }
    }

    /** Создаёт иконку в начале поля, выровненную по вертикали по центру *  */
    private fun createFieldIconView(context: Context): AppCompatImageView {
        // Added after the edit text and title, so it sits on top of them at the start edge,
        // centred vertically.
        return AppCompatImageView(context).apply {
            setImageDrawable(fieldIcon)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            setPadding(
                dpToPixels(16),
                dpToPixels(16),
                dpToPixels(16),
                dpToPixels(16),
            )
            // Not focusable, so focus traversal skips the icon.
            isFocusable = false
            addView(this)
        }
    }

    /** Рисует суффикс справа от введённого текста, если условия видимости выполнены *  */
    private fun drawSuffix(canvas: Canvas) {
        val text = textField.text
        // The early return happens only for blank text when the empty-text suffix is off or the
        // field is unfocused. Any non-blank text always gets a suffix.
        if (text.isNullOrBlank() && !isSuffixVisible()) {
            return
        }

        // The suffix starts right after the measured typed text. For example, with no icon the
        // padding is 16dp, so it starts 16dp plus the text width from the left edge.
        val startX = textField.paddingLeft +
            textField.paint.measureText(textField.text.toString())
        // The edit text's baseline and paint are reused, so the suffix matches the typed text's
        // size and colour on the same line.
        val baseline = textField.baseline

        canvas.drawText(
            suffixText,
            startX.toFloat(),
            baseline.toFloat(),
            textField.paint,
        )
    }

    /** При потере фокуса применяет финальное форматирование к тексту *  */
    private fun applyFinalFormat(hasFocus: Boolean, textField: AppCompatEditText) {
        // Formatting runs only on focus loss and only when a grouping watcher and text exist;
        // gaining focus leaves the text as typed.
        val watcher = formatWatcher
        val text = textField.text
        if (!hasFocus && text != null && watcher != null) {
            watcher.format(text)
        }
    }

    /** Читает атрибуты из XML и применяет их к внутреннему состоянию поля *  */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Values come from XML, then the default style attribute. Because initialized is still
        // false, each setter here only stores its value.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.NumberTextFieldView,
            defStyleAttr,
            0,
        )
        try {
            titleText = attributes.getString(
                StyleableRes.NumberTextFieldView_titleText,
            ) ?: ""
            hintText = attributes.getString(
                StyleableRes.NumberTextFieldView_hint,
            ) ?: ""
            // Without an explicit errorText, the title text is used, so an error state with no
            // message still shows the title.
            errorText = attributes.getString(StyleableRes.NumberTextFieldView_errorText) ?: titleText
            underlineLeftPadding = attributes.getDimensionPixelSize(
                StyleableRes.NumberTextFieldView_underlineLeftPadding,
                0,
            )
            underlineRightPadding = attributes.getDimensionPixelSize(
                StyleableRes.NumberTextFieldView_underlineRightPadding,
                0,
            )
            underlineColor = attributes.getColorStateList(
                StyleableRes.NumberTextFieldView_underlineColor,
            )
            hasUnderline = attributes.getBoolean(
                StyleableRes.NumberTextFieldView_hasUnderline,
                true,
            )
            titleTextColor =
                attributes.getColorStateList(StyleableRes.NumberTextFieldView_titleTextColor)
            // Keeps the colour set in createTextField when the attribute is missing.
            textField.setTextColor(
                attributes.getColor(
                    StyleableRes.NumberTextFieldView_textColor,
                    textField.currentTextColor,
                ),
            )
            if (attributes.hasValue(StyleableRes.NumberTextFieldView_inputType)) {
                inputTypeAttr = attributes.getInt(
                    StyleableRes.NumberTextFieldView_inputType,
                    0,
                )
            }
            fieldIcon = attributes.getDrawable(
                StyleableRes.NumberTextFieldView_fieldIcon,
            )
            // Goes through the overridden setEnabled, so the text field's focusability is already
            // set when init later decides on the lock icon.
            isEnabled = attributes.getBoolean(
                StyleableRes.NumberTextFieldView_enabled,
                true,
            )
            // The flags stop the keyboard from switching to a fullscreen extract editor, which
            // would hide the custom title and suffix.
            textField.imeOptions = textField.imeOptions or
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
            hasClearButton = attributes.getBoolean(StyleableRes.NumberTextFieldView_hasClearButton, true)

            suffixText = attributes.getString(StyleableRes.NumberTextFieldView_suffixText) ?: ""
            emptyTextSuffixEnabled = attributes.getBoolean(StyleableRes.NumberTextFieldView_emptyTextSuffixEnabled, false)
            fractionSize = attributes.getInt(StyleableRes.NumberTextFieldView_fractionSize, 0)
            maxNumber = attributes.getInt(StyleableRes.NumberTextFieldView_maxNumber, NUMBER_MAX_VALUE)
        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            attributes.recycle()
        }
    }

    /** Возвращает `true`, когда суффикс должен быть отрисован на канвасе *  */
    private fun isSuffixVisible(): Boolean {
        // True only when the empty-text suffix is enabled and the field has focus.
        return if (emptyTextSuffixEnabled) {
            textField.isFocused
        } else {
            false
        }
    }

    /** Снимает переданный `TextWatcher` с внутреннего поля ввода *  */
    private fun removeTextWatcher(textWatcher: TextWatcher) {
        textField.removeTextChangedListener(textWatcher)
    }

    /** Заменяет текущий форматирующий watcher на новый с актуальным числом знаков после разделителя *  */
    private fun installFormatWatcher() {
        // The previous watcher is detached first, so repeated refreshes keep exactly one grouping
        // watcher.
        this.formatWatcher?.let(::removeTextWatcher)
        // Built with space grouping, the current fractionSize and a comma decimal separator, the
        // same characters numberFormat uses.
        val watcher = ThousandsSeparatorWatcher(
            textField,
            ' ',
            fractionSize,
            ',',
        )
        this.formatWatcher = watcher
        addTextWatcher(watcher)
    }

    /** Настраивает тип ввода внутреннего поля: дробный или целочисленный формат *  */
    private fun configureNumberInput() {
        // Decimal mode sets the key listener after setInputType, because setInputType installs its
        // own key listener. Digits, dot and comma are then accepted from any keyboard.
        if (fractionSize > 0) {
            textField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            val list = textField.filters.toMutableList()
            // Filter order matters: dot becomes comma first, so the single-separator and
            // leading-zero checks only ever see commas.
            list.add(SeparatorReplaceFilter('.', ','))
            list.add(SingleSeparatorFilter(','))
            list.add(LeadingZeroFilter(','))
            textField.filters = list.toTypedArray()
            textField.keyListener = DigitsKeyListener.getInstance(ACCEPTED_SYMBOLS)
        } else {
            // Integer mode honours an XML inputType, defaulting to plain numbers.
            textField.setInputType(inputTypeAttr ?: InputType.TYPE_CLASS_NUMBER)
        }
    }

    /** Добавляет фильтр ограничения максимальной числовой суммы *  */
    private fun addMaxNumberFilter() {
        // Appended after the decimal filters, so it checks the value those filters produced.
        val filterList = textField.filters.toMutableList()
        filterList.add(MaxValueInputFilter(maxNumber, ',', ' '))
        textField.filters = filterList.toTypedArray()
    }

    /** Синхронизирует все дочерние элементы *  */
    private fun refreshAll() {
        // Every child is updated in one fixed order, then layout is requested so margin and size
        // changes apply.
        if (!initialized) return
        updateTextPadding()
        updateTitleLayout()
        updateUnderline()
        updateClearButton()
        updateFieldIconVisibility()
        updateLockedIcon()
        rebuildInputConfig()
        requestLayout()
    }

    /** Управляет видимостью кнопки очистки в зависимости от фокуса и наличия текста *  */
    private fun updateClearButton() {
        // Shown only while the field is focused, has text, and the clear button is enabled.
        val hasClearState = textField.isFocused &&
            !textField.text.isNullOrEmpty() && hasClearButton
        clearButton.setVisible(hasClearState)
    }

    /** Управляет видимостью иконки поля *  */
    private fun updateFieldIconVisibility() {
        fieldIconView?.let { view ->
            view.setVisible(fieldIcon != null)
        }
    }

    /** Управляет видимостью иконки блокировки *  */
    private fun updateLockedIcon() {
        // The lock icon follows the text field's focusability, which setEnabled controls.
        // Disabling the view shows it and enabling removes it.
        if (!textField.isFocusable && lockedIcon == null) {
            val icon = createLockedIcon(this)
            lockedIcon = icon
            addView(icon)
        } else if (textField.isFocusable) {
            lockedIcon?.let {
                removeView(it)
                lockedIcon = null
            }
        }
    }

    /**
     * Reports a stable class name for accessibility services.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return NAME
    }

    /**
     * Подписка на изменение текста
     */
    public fun addTextWatcher(textWatcher: TextWatcher) {
        // Watchers added here run alongside the internal debounced and grouping watchers.
        textField.addTextChangedListener(textWatcher)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The translation cancels the container's own scroll so the suffix stays aligned with the
        // text field.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        drawSuffix(canvas)
        canvas.restore()
    }

    /**
     * The container's id is recorded here so child delegates can build ids like "<id>_field".
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        viewIdResourceName = info?.viewIdResourceName
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle produced by onSaveInstanceState. Focus is restored before the text,
        // so the text change runs with the field already focused.
        val bundle = state as Bundle
        if (bundle.getBoolean(SAVED_STATE_FOCUS)) {
            textField.requestFocus()
        }
        textField.setText(
            bundle.getCharSequence(SAVED_STATE_TEXT),
        )
        // The view's own state is restored from the nested parcelable, mirroring how it was saved.
        super.onRestoreInstanceState(
            bundle.getParcelable(SAVED_STATE_SUPER),
        )
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The super state, focus flag and text are bundled together so the text survives even
        // without a saved-state id on the inner edit text.
        return Bundle().apply {
            putParcelable(SAVED_STATE_SUPER, superState)
            putBoolean(SAVED_STATE_FOCUS, textField.isFocused)
            putCharSequence(SAVED_STATE_TEXT, textField.text)
        }
    }

    /**
     * Disabling makes the inner field unfocusable and the container focusable, so focus can stay
     * on the view as a whole. The refresh then adds the lock icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textField.isEnabled = enabled
        textField.isFocusable = enabled
        textField.isFocusableInTouchMode = enabled
        isFocusable = !enabled
        refreshAll()
    }

    /**
     * Устанавливает обработчик IME-действий для клавиатуры.
     * @param listener Обработчик нажатий кнопок действия на клавиатуре
     */
    public fun setOnEditorActionListener(
        listener: TextView.OnEditorActionListener,
    ) {
        // Forwards to the inner edit text, which receives the IME actions.
        textField.setOnEditorActionListener(listener)
    }

    /** Accessibility-делегат заголовка *  */
    private inner class TitleAccessibilityDelegate : AccessibilityDelegateCompat() {
        /**
         * The title's node carries the container id with a "_title" suffix and the text currently
         * shown, which may be the error text.
         */
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewIdResourceName}_title")
            info.text = titleView.getText()
            info.className = "FieldTitleView"
        }

        /**
         * The same text is added to events so the title's current message is announced.
         */
        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)
            event.text.add(titleView.getText())
        }
    }

    /**
     * Gives the underline view a "_underline" id derived from the container's.
     */
    private inner class UnderlineAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewIdResourceName}_underline")
        }
    }

    /**
     * Gives the inner edit text a "_field" id derived from the container's.
     */
    private inner class FieldAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewIdResourceName}_field")
        }
    }

    /** Accessibility-делегат кнопки очистки поля *  */
    private inner class ClearIconAccessibilityDelegate : AccessibilityDelegateCompat() {

        /**
         * Gives the clear button a "_clearIcon" id derived from the container's.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewIdResourceName}_clearIcon")
        }
    }

    /**
     * Gives the lock icon a "_lockedIcon" id derived from the container's.
     */
    private inner class LockedIconAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setViewIdResourceName("${viewIdResourceName}_lockedIcon")
        }
    }

    /** Фильтр ввода, который дописывает десятичный разделитель после нуля, введённого в пустое поле *  */
    private class LeadingZeroFilter(private val separator: Char) : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Acts only on the first input: typing "0" into an empty field gives "0,". Any other
            // input passes unchanged.
            if (dest.isNotEmpty() || source != "0") return null
            return "$source$separator"
        }
    }

    /** Фильтр ввода, который ограничивает максимальное числовое значение поля *  */
    private class MaxValueInputFilter(
        private val maxValue: Int,
        private val separator: Char,
        groupSeparator: Char,
    ) : InputFilter {
        /**
         * Group separators are stripped before parsing, so "1 000 000" is checked as 1000000.
         */
        private val groupSeparatorText: String = groupSeparator.toString()

        private fun buildResultText(
            source: CharSequence,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): String {
            // Splices the insertion into the current text, giving the text as it would be if the
            // edit were accepted.
            val stringBuilder = StringBuilder()
                .append(dest.subSequence(0, dstart))
                .append(source)
                .append(dest.subSequence(dend, dest.length))
            return stringBuilder.toString().replace(groupSeparatorText, "")
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Deletions are always allowed, so a user can reduce an over-limit value.
            if (source.isEmpty()) return null
            val resultText = buildResultText(source, dest, dstart, dend)
                .replace(separator.toString(), ".")
            // Text that cannot parse counts as 0 and passes. With the default limit, typing "9"
            // after "999 999" gives 9999999 and passes, while one more "9" gives 99999999, which
            // exceeds the limit and is dropped.
            val resultValue = resultText.toFloatOrNull() ?: 0f
            return if (resultValue > maxValue) "" else null
        }
    }

    /** Фильтр ввода, который разрешает вводить только одно значение десятичного разделителя *  */
    private class SingleSeparatorFilter(private val separator: Char) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Fires only when the field already has a separator and the input contains one. For
            // example, typing "," into "12,5" is reduced to an empty insertion.
            val sameDigits = dest.contains(separator) && source.contains(separator)
            return if (sameDigits) {
                StringBuilder().apply {
                    for (i in source.indices) {
                        val char = source[i]
                        if (char != separator) {
                            append(char)
                        }
                    }
                }.toString()
            } else {
                null
            }
        }
    }

    /** Фильтр ввода, который заменяет один служебный разделитель на другой *  */
    private class SeparatorReplaceFilter(
        private val from: Char,
        private val to: Char,
    ) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Always returns a rebuilt string, for example "3.5" becomes "3,5", so a typed dot
            // reaches the later filters as a comma.
            return StringBuilder().apply {
                for (i in source.indices) {
                    val char = source[i]
                    if (char == from) {
                        append(to)
                    } else {
                        append(char)
                    }
                }
            }.toString()
        }
    }

    public companion object Constants {
        private const val NAME = "NumberTextFieldView"
        /**
         * Default upper bound for maxNumber when XML does not set one.
         */
        private const val NUMBER_MAX_VALUE = 9_999_999
        private const val SAVED_STATE_TEXT = "SAVED_STATE_TEXT"
        private const val SAVED_STATE_SUPER = "SAVED_STATE_SUPER"
        private const val SAVED_STATE_FOCUS = "SAVED_STATE_FOCUS"
        /**
         * Both separators are accepted at the key level; the filters then turn any dot into a
         * comma.
         */
        private const val ACCEPTED_SYMBOLS = "0123456789.,"
    }
}
