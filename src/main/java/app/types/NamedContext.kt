/*
 * Type holder that also carries a name; ClassTypeContext and FunctionTypeContext implement it.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.name.f_2

interface NamedContext : TypeHolder {
    val name: f_2
}
