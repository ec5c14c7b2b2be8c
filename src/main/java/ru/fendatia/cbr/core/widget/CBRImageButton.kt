/*
 * Styles an image button from XML. The constructor reads the CBRImageButton styleable with the
 * given default attribute and style, applies image tint, background tint and background only when
 * each one is present, and then calls ScreenTracker.track(). The default style resource is used
 * only for this attribute read, because the AppCompatImageButton superclass constructor receives
 * just the context, the attributes and the default attribute.
 */
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.common.getColorStateList
import ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker

/**
 * UI-элемент Button.
 */
public class CBRImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes
    defStyleAttr: Int = R.attr.cbr_ImageButtonStyle,
    @StyleRes
    defStyleRes: Int = R.style.Widget_CBRImageButton
) : AppCompatImageButton(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Runs after the superclass constructor, so these setters take effect on top of anything it
     * already applied.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CBRImageButton,
            defStyleAttr,
            defStyleRes
        ).apply {
            // Устанавливаем цвет изображения кнопки
            if (hasValue(R.styleable.CBRImageButton_android_tint)) {
                // Skipped when the attribute is absent, so the tint set by the superclass stays in
                // place.
                ImageViewCompat.setImageTintList(
                    this@CBRImageButton,
                    getColorStateList(
                        context,
                        R.styleable.CBRImageButton_android_tint
                    )
                )
            }
            // Устанавливаем цвет фона кнопки
            if (hasValue(R.styleable.CBRImageButton_android_backgroundTint)) {
                ViewCompat.setBackgroundTintList(
                    this@CBRImageButton,
                    getColorStateList(
                        context,
                        R.styleable.CBRImageButton_android_backgroundTint
                    )
                )
            }
            // Устанавливаем фон кнопки
            if (hasValue(R.styleable.CBRImageButton_android_background)) {
                background = getDrawable(R.styleable.CBRImageButton_android_background)
            }
            // The typed array is not used after recycling, so this call stays last inside apply.
            recycle()
        }
        // Called once per instance, after all styling is done.
        ScreenTracker.track()
    }
}
