package pointerinput

import androidx.compose.runtime.Stable

/**
 * A value class representing the primary directional motion axis of an indirect pointer event.
 */
@JvmInline
value class IndirectPointerEventPrimaryDirectionalMotionAxis private constructor(val value: Int) {


    /**
     * Only 0, 1 and 2 exist; the private constructor prevents any other value.
     */
    companion object {
        @Stable
        val Unspecified = IndirectPointerEventPrimaryDirectionalMotionAxis(0)

        @Stable
        val Horizontal = IndirectPointerEventPrimaryDirectionalMotionAxis(1)

        @Stable
        val Vertical = IndirectPointerEventPrimaryDirectionalMotionAxis(2)
    }
}
