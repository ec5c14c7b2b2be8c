/*
 * Image view that adds a step state to its drawable state. It applies image and background tint
 * from the CBRImageView styleable. It keeps a CBRStepState and merges the matching state
 * attributes into each drawable state it builds. setCBRStepState stores a new state and refreshes
 * the drawable state only when the value changes, and that refresh leads back to
 * onCreateDrawableState.
 */
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.common.getColorStateList
import ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker

/**
 * UI-элемент image view.
 */
public class CBRImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes
    defStyleAttr: Int = R.attr.cbr_ImageViewStyle,
    @StyleRes
    defStyleRes: Int = R.style.Widget_CBRImageView
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
),
    CBRStepStateProvider {

    // Может быть null, пока идёт конструктор суперкласса
    private var stepState: CBRStepState? = CBRStepState.INIT

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CBRImageView,
            defStyleAttr,
            defStyleRes
        ).apply {

            // Обрабатываем системные свойства
            if (hasValue(R.styleable.CBRImageView_android_tint)) {
                ImageViewCompat.setImageTintList(
                    this@CBRImageView,
                    getColorStateList(
                        context,
                        R.styleable.CBRImageView_android_tint
                    )
                )
            }
            if (hasValue(R.styleable.CBRImageView_android_backgroundTint)) {
                ViewCompat.setBackgroundTintList(
                    this@CBRImageView,
                    getColorStateList(
                        context,
                        R.styleable.CBRImageView_android_backgroundTint
                    )
                )
            }
            // Recycled only after both tint reads, since the typed array is not used afterwards.
            recycle()
        }
        ScreenTracker.track()
    }

    /**
     * Falls back to INIT if the superclass constructor calls this before the field initializer has
     * run.
     */
    override fun getCBRStepState(): CBRStepState {
        return stepState ?: CBRStepState.INIT
    }

    /**
     * Requests one slot beyond extraSpace so that mergeDrawableStates has room to append the step
     * state attributes.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        mergeDrawableStates(
            super.onCreateDrawableState(extraSpace + 1),
            when {
                // The field is still null while the superclass constructor is running, so the init
                // state attribute is used in its place.
                stepState != null -> getCBRStepStateDrawable(this)
                else -> intArrayOf(R.attr.cbr_stateInit)
            }
        )

    override fun setCBRStepState(state: CBRStepState) {
        // A repeated state is ignored. For example, setting the same state twice causes only one
        // refresh.
        if (state != stepState) {
            stepState = state
            // Rebuilds the drawable state through onCreateDrawableState, so drawables and colors
            // that depend on the state are redrawn.
            refreshDrawableState()
        }
    }
}
