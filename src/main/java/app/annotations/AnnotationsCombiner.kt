/*
 * Joins two annotation sets and returns either side unchanged when the other is empty.
 */
package app.annotations

infix fun Annotations.combine(other: Annotations): Annotations {
    return when {
        this.isEmpty() -> other
        other.isEmpty() -> this
        else -> CompositeAnnotations(this, other)
    }
}
