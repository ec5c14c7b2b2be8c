/*
 * Extensions for TextView and EditText. They cover text styles, debounced text input, HTML and
 * auto-linked text with click callbacks, and compound drawables. They also cover input length
 * limits and writes that skip identical text.
 */
package com.zalmefen.utils

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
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
import java.util.regex.Pattern

fun TextView.applyTextStyle(@StyleRes styleResId: Int) {
    // The standard appearance is applied first. The block below then reapplies font, line spacing
    // and letter spacing read from the same style.
    TextViewCompat.setTextAppearance(this, styleResId)

    val textViewAppearanceAttributes = context.obtainStyledAttributes(
        styleResId, R.styleable.TextStyle
    )
    try {
        val typefaceId = textViewAppearanceAttributes.getResourceId(R.styleable.TextStyle_android_fontFamily, -1)
        val textLineSpacing = textViewAppearanceAttributes.getDimensionPixelSize(
            R.styleable.TextStyle_android_lineSpacingExtra, 0
        )
        val letterSpacing = textViewAppearanceAttributes.getFloat(R.styleable.TextStyle_android_letterSpacing, 0f)

        if (typefaceId != -1) {
            // Anti-aliasing and subpixel flags are added only when a custom font is set.
            paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
            typeface = ResourcesCompat.getFont(context, typefaceId)
        }
        // A zero value counts as unset. The spacing is added with a multiplier of 1.
        if (textLineSpacing != 0) {
            setLineSpacing(textLineSpacing.toFloat(), 1f)
        }
        if (letterSpacing != 0f) {
            this.letterSpacing = letterSpacing
        }
    } finally {
        textViewAppearanceAttributes.recycle()
    }
}

/**
 * Each change cancels the pending post and schedules a new one, so only the last change within
 * delayMillis reaches the callback, on the main thread. The returned watcher lets the caller
 * remove it.
 */
fun TextView.addDebouncedTextWatcher(
    delayMillis: Long = 10,
    onDebouncedChange: (String) -> Unit,
): TextWatcher {
    val watcher = object : TextWatcher {
        private val handler = Handler(Looper.getMainLooper())
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The handler belongs to this watcher, so clearing it cancels only this watcher's
            // pending callback.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                notifyIfAttached(this@addDebouncedTextWatcher, onDebouncedChange, s)
            }, delayMillis)
        }

        override fun afterTextChanged(s: Editable) = Unit
        private fun notifyIfAttached(
            view: TextView,
            onChange: (String) -> Unit,
            sequence: CharSequence,
        ) {
            // A callback that fires after the view leaves the window is dropped.
            if (view.isAttachedToWindow) {
                onChange(sequence.toString())
            }
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

fun TextView.setHtmlTextRes(
    @StringRes htmlResId: Int,
    onLinkClickedListener: (String) -> Unit,
    linkStyle: LinkStyle
) {
    setHtmlText(
        context.getString(htmlResId),
        onLinkClickedListener,
        linkStyle
    )
}

fun TextView.setHtmlText(
    html: String,
    onLinkClickedListener: (String) -> Unit,
    linkStyle: LinkStyle = HtmlLinkFormatter.defaultLinkStyle
) {
    val formatted = HtmlLinkFormatter.format(
        html,
        onLinkClickedListener,
        linkStyle
    )
    text = formatted
    // LinkMovementMethod is what lets clickable spans receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextSizeFromResource(@DimenRes dimension: Int) {
    // getDimension already returns pixels, so the PX unit avoids scaling the value again.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimension))
}

/**
 * Replaces any existing length filter. A max length of 0 or less removes the limit, and other
 * filters stay in place.
 */
fun EditText.setMaxLength(maxLength: Int) {
    val currentFilters = filters.toMutableList()
    currentFilters.removeAll { it is InputFilter.LengthFilter }
    if (maxLength > 0) {
        currentFilters.add(InputFilter.LengthFilter(maxLength))
    }
    filters = currentFilters.toTypedArray()
}

/**
 * Runs three independent passes, for web URLs, phone numbers and email addresses. Each enabled
 * pass spans every match with a click handler, and the spanned text is set with a link movement
 * method.
 */
fun TextView.linkifyText(
    context: Context,
    fullText: String,
    isWebUrlSupport: Boolean,
    isPhoneSupport: Boolean,
    isEmailSupport: Boolean,
    onLinkClickedListener: (String) -> Unit
) {
    val spannableString = SpannableString(fullText)

    // Define patterns for URLs, phone numbers, and email addresses
    val urlPattern = Patterns.WEB_URL
    // Matches +7, 7 or 8 followed by ten digits grouped 3-3-2-2, with optional spaces or hyphens,
    // and the first group optionally in parentheses. The lookarounds stop matches inside words or
    // longer digit runs.
    val phonePattern: Pattern = Pattern.compile(
        "(?<!\\w)(?:\\+7|7|8)[\\s\\-]*(?:\\(\\d{3}\\)|\\d{3})(?:[\\s\\-]?\\d{3})(?:[\\s\\-]?\\d{2})(?:[\\s\\-]?\\d{2})(?!\\d)"
    )
    val emailPattern = Patterns.EMAIL_ADDRESS

    val urlMatcher = urlPattern.matcher(spannableString)
    // find runs before the flag check, so a disabled pass stops after one search without adding
    // spans.
    while (urlMatcher.find() && isWebUrlSupport) {
        val url = spannableString.toString().substring(urlMatcher.start(), urlMatcher.end())
        // onClick is overridden, so the URL given to the URLSpan constructor is not what a click
        // uses.
        spannableString.setSpan(object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                val modifiedUrl = if (Uri.parse(url).scheme != null) {
                    url
                } else {
                    "https://$url"
                }
                onLinkClickedListener(modifiedUrl)
            }
        }, urlMatcher.start(), urlMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val phoneMatcher = phonePattern.matcher(spannableString)
    while (phoneMatcher.find() && isPhoneSupport) {
        val phone = spannableString.toString().substring(phoneMatcher.start(), phoneMatcher.end())
        spannableString.setSpan(object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                try {
                    // Opens the dialer with the number filled in. Any failure to start it is
                    // ignored.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: Exception) {
                    // Ignore on failure
                }
            }
        }, phoneMatcher.start(), phoneMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val emailMatcher = emailPattern.matcher(spannableString)
    while (emailMatcher.find() && isEmailSupport) {
        val email = spannableString.toString().substring(emailMatcher.start(), emailMatcher.end())
        spannableString.setSpan(object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                val uri = Uri.fromParts("mailto", email, null)
                // Offers a chooser of apps that handle a mailto SENDTO intent for the address.
                val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), null)
                ContextCompat.startActivity(context, intent, null)
            }
        }, emailMatcher.start(), emailMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannableString
    movementMethod = LinkMovementMethod.getInstance() // Make links clickable
}

fun TextView.setTopDrawable(value: Drawable) {
    val drawables = compoundDrawables
    // Keeps the left, right and bottom drawables. setCompoundDrawables uses the drawable's
    // existing bounds, so value needs bounds set, for example with setBoundsToIntrinsic.
    setCompoundDrawables(drawables[0], value, drawables[2], drawables[3])
}

fun EditText.setTextPreservingCursor(newValue: String) {
    // When the text already matches, nothing is written and the cursor stays where it is.
    // Otherwise the cursor moves to the end.
    if (text.toString() != newValue) {
        setText(newValue)
        setSelection(text.length)
    }
}

fun TextView.setTextIfChanged(newValue: String) {
    // The comparison uses plain strings, so text equal in characters but differing in spans is not
    // rewritten.
    if (text.toString() != newValue) {
        text = newValue
    }
}
