/*
 * Function counterpart of ClassTypeContext: it has the same TypeContext base and name, but its
 * descriptor is public and toString prints only the descriptor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.t0_2

class FunctionTypeContext(val descriptor: a_2, typeConstructor: t0_2, override val name: f_2, typeHolder: TypeHolder?) : TypeContext(typeConstructor, typeHolder), NamedContext {
    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
