/*
 * Holds the one annotation name that DescriptorFilter.NotAnnotatedFilter checks each descriptor
 * against.
 */
package descriptor.scope

import builtins.BuiltinNames
import kotlin.reflect.jvm.internal.impl.name.c_2

object AnnotationNameHolder {
    val annotationName: c_2 = BuiltinNames.FqNames.excludedAnnotation
}
