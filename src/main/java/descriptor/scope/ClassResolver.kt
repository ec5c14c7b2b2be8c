/*
 * Contract for finding class descriptors by fqName, testing whether a classifier exists under a
 * name, and resolving one by classId.
 */
package descriptor.scope

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2

interface ClassResolver {

    fun findClassDescriptors(fqName: c_2): Collection<d_2>

    fun hasClassifier(fqName: c_2, name: f_2): Boolean

    /**
     * Returns null when nothing matches classId.
     */
    fun findClassDescriptor(classId: b_2): d_2?

}
