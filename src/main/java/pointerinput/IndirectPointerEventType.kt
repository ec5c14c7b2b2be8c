/*
 * Wraps an integer code that classifies a pointer action as unknown, press, release or move; the
 * private constructor allows only these four companion values.
 */
package pointerinput

import androidx.compose.runtime.Stable

@JvmInline
value class IndirectPointerEventType private constructor(private val value: Int) {
    companion object {
        @Stable
        val Unknown = IndirectPointerEventType(0)

        @Stable
        val Press = IndirectPointerEventType(1)

        @Stable
        val Release = IndirectPointerEventType(2)

        @Stable
        val Move = IndirectPointerEventType(3)
    }
}
