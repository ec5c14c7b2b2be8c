/*
 * Captures a set and, on each invoke, passes it to TypeIntersector.f, returning that result as an
 * Object.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.Set;
import functions.BooleanProvider;

class z_2 implements BooleanProvider {
    private final Set b;

    public z_2(Set set) {
        this.b = set;
    }

    @Override // functions.BooleanProvider
    public Object invoke() {
        return TypeIntersector.f(this.b);
    }
}
