/*
 * Contract for a type holder that also exposes its type constructor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.t0_2

interface TypedContext : TypeHolder {
    val typeConstructor: t0_2
}
