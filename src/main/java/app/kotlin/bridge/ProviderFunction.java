/*
 * Adapts the no-argument BooleanProvider callback to ProviderModule.createProvider. The owner,
 * descriptor, parameter, type and scope are captured at construction, so no provider is created
 * until invoke is called.
 */
package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.h1_2;
import kotlin.reflect.jvm.internal.impl.types.w1_2;

import callbacks.BooleanProvider;

class ProviderFunction implements BooleanProvider {
    private final ProviderModule owner;
    private final h1_2 descriptor;
    private final TypeParameter parameter;
    private final w1_2 type;
    private final nv0.j_2 scope;

    public ProviderFunction(ProviderModule owner, h1_2 descriptor, TypeParameter parameter, w1_2 type, nv0.j_2 scope) {
        this.owner = owner;
        this.descriptor = descriptor;
        this.parameter = parameter;
        this.type = type;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Each invoke calls createProvider again with the same captured values; nothing is cached
        // here.
        return ProviderModule.createProvider(owner, descriptor, parameter, type, scope);
    }
}
