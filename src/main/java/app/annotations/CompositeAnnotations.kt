/*
 * Presents several Annotations as one, querying them lazily in list order.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2

class CompositeAnnotations(private val annotations: List<Annotations>) : Annotations {
    override fun hasAnnotation(fqName: c_2) = annotations.asSequence().any { it.hasAnnotation(fqName) }
    /**
     * Stops at the first member that has a match, so earlier members take priority when names
     * repeat.
     */
    override fun findAnnotation(fqName: c_2) = annotations.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
    override fun isEmpty() = annotations.isEmpty() || annotations.all(Annotations::isEmpty)

    /**
     * Walks the members lazily in list order and keeps duplicates.
     */
    override fun iterator() = annotations.asSequence().flatMap { it.asSequence() }.iterator()

    constructor(vararg annotations: Annotations) : this(annotations.toList())
}
