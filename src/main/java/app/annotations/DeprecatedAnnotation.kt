/*
 * An annotation descriptor built from a given fqName and argument map, as createDeprecated does.
 * Its type is resolved lazily through the module on first access.
 */
package app.annotations

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.descriptors.c1
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
import kotlin.reflect.jvm.internal.impl.types.e1_2
import kotlin.reflect.jvm.internal.impl.types.t0_2
import yu0.j_2

@Suppress("UNCHECKED_CAST")
class DeprecatedAnnotation(
    private val module: j_2,
    override val fqName: c_2,
    override val allValueArguments: Map<f_2, g_2<*>>,
    private val isHiddenForResolutionEverywhereBesideSuper: Boolean = false,
) : AnnotationDescriptor {
    /**
     * Under PUBLICATION, concurrent first reads may each run computeDefaultType, but all of them
     * see a single stored result.
     */
    override val type: t0_2 by lazy(LazyThreadSafetyMode.PUBLICATION) { computeDefaultType() }
    /**
     * Every instance returns the same c1.a.
     */
    override val source: c1
        get() = c1.a

    /**
     * Looks up fqName through the module's p and takes p() of the result.
     */
    private fun computeDefaultType(): e1_2 {
        return module.p(fqName).p()
    }
}
