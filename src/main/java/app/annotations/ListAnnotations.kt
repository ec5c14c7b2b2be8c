/*
 * Wraps a fixed list as Annotations, keeping list order and the inherited linear lookups.
 */
package app.annotations

class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {
    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
    override fun isEmpty(): Boolean = annotations.isEmpty()
    override fun toString() = annotations.toString()
}
