/*
 * Type holder that also exposes a class descriptor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2

interface DescriptorHolder : TypeHolder {
    val classDescriptor: d_2
}
