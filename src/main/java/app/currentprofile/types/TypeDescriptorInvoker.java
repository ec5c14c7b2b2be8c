/*
 * Adapts a stored c2_2 value to the BooleanProvider interface: each invoke call passes it to
 * CapturedTypeUtils.typeOf and returns that result unchanged.
 */
package app.currentprofile.types;

import functions.BooleanProvider;
import kotlin.reflect.jvm.internal.impl.types.c2_2;

class TypeDescriptorInvoker implements BooleanProvider {
    private final c2_2 typeDescriptor;

    public TypeDescriptorInvoker(c2_2 typeDescriptor) {
        this.typeDescriptor = typeDescriptor;
    }

    @Override
    public Object invoke() {
        return CapturedTypeUtils.typeOf(typeDescriptor);
    }
}
