/*
 * Adapts the one-argument function type l_2 to the static TypeApplier.apply. The constructor
 * captures a descriptor, the owning TypeApplier, a type and a TypeParameter, and each invoke
 * passes those four values plus its own argument to apply.
 */
package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;
import kotlin.reflect.jvm.internal.impl.types.e1_2;
import kotlin.reflect.jvm.internal.impl.types.checker.f_2;

import pu0.l_2;

class ApplyFunction implements l_2 {
    private final d_2 descriptor;
    private final TypeApplier owner;
    private final e1_2 type;
    private final TypeParameter parameter;

    public ApplyFunction(d_2 descriptor, TypeApplier owner, e1_2 type, TypeParameter parameter) {
        this.descriptor = descriptor;
        this.owner = owner;
        this.type = type;
        this.parameter = parameter;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is cast to f_2, so any other type throws ClassCastException before apply
        // runs; a null argument passes the cast.
        return TypeApplier.apply(descriptor, owner, type, parameter, (f_2) arg);
    }
}
