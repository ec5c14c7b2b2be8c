/*
 * A named TypeContext for a class: it keeps the class descriptor alongside the type constructor
 * and optional holder, and toString prints the type followed by that descriptor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.t0_2

class ClassTypeContext(private val descriptor: d_2, typeConstructor: t0_2, override val name: f_2, typeHolder: TypeHolder?) : TypeContext(typeConstructor, typeHolder), NamedContext {
    override fun toString(): String {
        return "$type: Ctx { $descriptor }"
    }
}
