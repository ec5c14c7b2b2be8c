/*
 * Wraps a class descriptor as a TypeHolder and DescriptorHolder, falling back to itself as root
 * when none is given. type is recomputed from the descriptor on every access rather than cached.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.e1_2

open class ClassTypeHolder(
    private val descriptor: d_2,
    rootHolder: ClassTypeHolder?
) : TypeHolder, DescriptorHolder {
    private val root: ClassTypeHolder = rootHolder ?: this
    private val copiedDescriptor: d_2 = descriptor
    override val type: e1_2
        get() = descriptor.p()

    final override val classDescriptor: d_2
        get() = descriptor

    /**
     * Equality and the hash use only the descriptor, so holders with the same descriptor are equal
     * whatever their root or subclass.
     */
    override fun equals(other: Any?): Boolean {
        return this.descriptor == (other as? ClassTypeHolder)?.descriptor
    }


    override fun hashCode(): Int {
        return this.descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
