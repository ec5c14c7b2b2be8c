/*
 * Defines a pluggable accept test on a descriptor and its annotated form, with two ready-made
 * filters: one rejects the excluded annotation, and one accepts everything.
 */
package descriptor.scope

import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2

interface DescriptorFilter {

    fun accept(descriptor: d_2, annotated: b1_2): Boolean

    object NotAnnotatedFilter : DescriptorFilter {

        // Rejects anything carrying the annotation held by AnnotationNameHolder
        override fun accept(descriptor: d_2, annotated: b1_2) =
            !annotated.annotations.L1(AnnotationNameHolder.annotationName)

    }

    /**
     * Use this when no filtering is wanted; it ignores both arguments.
     */
    object AcceptAllFilter : DescriptorFilter {

        override fun accept(descriptor: d_2, annotated: b1_2) = true

    }
}
