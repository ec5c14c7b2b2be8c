/*
 * A view of a delegate that keeps only annotations whose fqName passes the predicate. Lookups test
 * the filter before calling the delegate.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2

class FilteredAnnotations(
    private val delegate: Annotations,
    private val isInverted: Boolean,
    private val fqNameFilter: (fqName: c_2) -> Boolean
) : Annotations {
    override fun hasAnnotation(fqName: c_2) = fqNameFilter(fqName) && delegate.hasAnnotation(fqName)
    override fun findAnnotation(fqName: c_2) = if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null

    /**
     * Builds a new filtered list on each call.
     */
    override fun iterator() = delegate.filter { it.isIncluded() }.iterator()

    /**
     * Reports whether no kept annotation exists. When isInverted is true, the answer is negated,
     * while lookups and iteration ignore the flag.
     */
    override fun isEmpty() = delegate.none { it.isIncluded() }.xor(isInverted)

    /**
     * A null fqName excludes the annotation without calling the filter.
     */
    private fun AnnotationDescriptor.isIncluded(): Boolean {
        return fqName?.let(fqNameFilter) == true
    }

    /**
     * Leaves isInverted false.
     */
    constructor(delegate: Annotations, fqNameFilter: (fqName: c_2) -> Boolean) : this(
        delegate,
        isInverted = false,
        fqNameFilter = fqNameFilter
    )
}
