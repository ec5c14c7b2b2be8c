/*
 * Models an iterable annotation set looked up by fqName. Lookups fall back to a linear scan for
 * the first match. The shared EMPTY instance, which create returns for empty lists, lets empty
 * checks short-circuit.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.c_2

interface Annotations : Iterable<AnnotationDescriptor> {
    fun hasAnnotation(fqName: c_2): Boolean = findAnnotation(fqName) != null

    /**
     * Descriptors whose fqName is null never match, because the argument is non-null.
     */
    fun findAnnotation(fqName: c_2): AnnotationDescriptor? = firstOrNull { it.fqName == fqName }

    fun isEmpty(): Boolean

    companion object {
        val EMPTY: Annotations = object : Annotations {
            override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
            override fun findAnnotation(fqName: c_2): Nothing? = null
            override fun isEmpty(): Boolean = true
            override fun toString() = "EMPTY"
        }

        /**
         * An empty list maps to the shared EMPTY rather than a new ListAnnotations.
         */
        fun create(annotations: List<AnnotationDescriptor>): Annotations {
            return if (annotations.isEmpty()) EMPTY else ListAnnotations(annotations)
        }
    }
}
