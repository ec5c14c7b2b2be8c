/*
 * Extension helpers for TextView and EditText. They apply a text appearance together with its font
 * and spacing attributes, debounce text changes, and render HTML or detected web, phone and email
 * text as clickable spans. Others set sizes from dimension resources and update text or length
 * limits without redundant work. The link helpers assign the spanned text and then set
 * LinkMovementMethod so that taps reach the spans.
 */
package com.zalmefen.utils

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import java.util.regex.Matcher

fun TextView.applyTextAppearance(@StyleRes styleResId: Int) {
    TextViewCompat.setTextAppearance(this, styleResId)
    // The finally block recycles the styled array even if reading an attribute throws.
    val attrs = context.obtainStyledAttributes(styleResId, AppStyleable.TEXT_APPEARANCE)
    try {

        // -1 and 0 mean "not set", so a missing attribute leaves the value the appearance already
        // applied.
        val fontResId = attrs.getResourceId(AppStyleable.FONT_RES_ID, -1)
        val lineSpacing = attrs.getDimensionPixelSize(AppStyleable.LINE_SPACING, 0)
        val letterSpacing = attrs.getFloat(AppStyleable.LETTER_SPACING, 0f)

        if (fontResId != -1) {
            paintFlags = paintFlags or (Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
            typeface = ResourcesCompat.getFont(context, fontResId)
        }
        // The spacing is added in pixels to the normal line height, with a multiplier of 1.
        if (lineSpacing != 0) setLineSpacing(lineSpacing.toFloat(), 1f)
        if (letterSpacing != 0f) this.letterSpacing = letterSpacing

    } finally {
        attrs.recycle()
    }
}

/**
 * Each change cancels the pending callback and posts a new one. Keys typed 5 ms apart with the
 * default 10 ms delay give one call with the final text. The watcher is returned so the caller can
 * remove it.
 */
fun TextView.addDebouncedTextWatcher(debounceDelay: Long = 10, onChanged: (String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        private val handler = Handler()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Null clears everything queued on this watcher's own handler, which is the previously
            // scheduled callback.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // Skips delivery if the view left the window during the delay.
                if (isAttachedToWindow) {
                    onChanged(s.toString())
                }
            }, debounceDelay)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

fun TextView.setHtmlFromResource(
    @StringRes htmlResId: Int,
    onLinkClicked: (String) -> Unit,
    linkStyle: LinkStyle
) {
    val html = context.getString(htmlResId)
    setHtmlText(html, onLinkClicked, linkStyle)
}

fun TextView.setHtmlText(
    html: String,
    onLinkClicked: (String) -> Unit,
    linkStyle: LinkStyle = HtmlFormatter.defaultLinkStyle()
) {
    text = HtmlFormatter.format(html, onLinkClicked, linkStyle)
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextSizeRes(@DimenRes textSizeResId: Int) {
    // getDimension already returns pixels, so the PX unit prevents the size from being scaled a
    // second time.
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(textSizeResId)
    )
}

/**
 * Existing length filters are dropped first, so repeated calls don't stack. A value of 0 or less
 * leaves no limit, and other filters are kept.
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = filters
        .filter { it !is InputFilter.LengthFilter }
        .toMutableList()
        .apply { if (maxLength > 0) add(InputFilter.LengthFilter(maxLength)) }
        .toTypedArray()
}

fun TextView.linkifyText(
    context: Context,
    fullText: String,
    isWebUrlSupport: Boolean,
    isPhoneSupport: Boolean,
    isEmailSupport: Boolean,
    onLinkClicked: (String) -> Unit
) {

    val spannableString = SpannableString(fullText)
    val matcherWeb: Matcher = Patterns.WEB_URL.matcher(spannableString)
    val matcherPhone: Matcher = Patterns.PHONE.matcher(spannableString)
    val matcherEmail: Matcher = Patterns.EMAIL_ADDRESS.matcher(spannableString)

    // find() runs before the flag, so a disabled kind never gets spans. Each match gets a span
    // over exactly its characters.
    while (matcherWeb.find() && isWebUrlSupport) {
        val url = matcherWeb.group()
        spannableString.setSpan(
            object : URLSpan(fullText) {
                override fun onClick(widget: View) {
                    // Web links go to the caller instead of being opened here.
                    onLinkClicked.invoke(url)
                }
            },
            matcherWeb.start(),
            matcherWeb.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    while (matcherPhone.find() && isPhoneSupport) {
        val phoneNumber: String = matcherPhone.group()
        spannableString.setSpan(
            object : URLSpan(fullText) {
                override fun onClick(widget: View) {
                    // Any exception from building or starting the dial intent is swallowed, and
                    // the tap then does nothing.
                    try {
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                        ContextCompat.startActivity(context, intent, null)
                    } catch (_: Exception) {
                    }
                }
            },
            matcherPhone.start(),
            matcherPhone.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    while (matcherEmail.find() && isEmailSupport) {
        val email: String = matcherEmail.group()
        spannableString.setSpan(
            object : URLSpan(fullText) {
                override fun onClick(widget: View) {
                    // A chooser lets the user pick the mail app for the mailto address.
                    val intent =
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", email, null)
                            ),
                            null
                        )
                    ContextCompat.startActivity(context, intent, null)
                }
            },
            matcherEmail.start(),
            matcherEmail.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Index 1 is the top slot, and the setter keeps the left, right and bottom drawables.
 * setCompoundDrawables uses the drawable's existing bounds.
 */
var TextView.topDrawable: Drawable?
    set(value) {
        val drawables = this.compoundDrawables
        this.setCompoundDrawables(drawables[0], value, drawables[2], drawables[3])
    }
    get() = this.compoundDrawables[1]


fun EditText.setTextAndMoveCursor(newValue: String) {
    // Skips resetting the text, the cursor and the watchers when the value is unchanged. After a
    // change, the cursor moves to the end.
    if (text.toString() != newValue) {
        setText(newValue)
        setSelection(text.length)
    }
}




fun TextView.setTextIfChanged(newValue: String?) {
    // A null value never equals the current text, even empty text, so it is assigned and shows as
    // empty.
    if (text.toString() != newValue) {
        text = newValue
    }
}
