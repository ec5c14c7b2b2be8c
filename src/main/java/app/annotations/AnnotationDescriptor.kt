/*
 * Describes one annotation by its type, named argument values and source. The default fqName
 * resolves the annotation class and yields null whenever that class is missing or rejected.
 */
package app.annotations

import bw0.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.c1
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.t0_2

interface AnnotationDescriptor {

    val type: t0_2

    val allValueArguments: Map<f_2, g_2<*>>

    /**
     * Returns null when DescriptorUtilsKt.l gives null or when i_2.m returns true for its result;
     * otherwise returns DescriptorUtilsKt.k of that class.
     */
    val fqName: c_2?
        get() {
            val annotationClass = DescriptorUtilsKt.l(this) ?: return null
            if (i_2.m(annotationClass)) return null
            return DescriptorUtilsKt.k(annotationClass)
        }

    val source: c1
}
