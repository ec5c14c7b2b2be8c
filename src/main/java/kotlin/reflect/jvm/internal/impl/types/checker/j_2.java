/*
 * Captures a list at construction and defers the call m_2.f(list) until invoke, returning the
 * result untouched.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.List;
import functions.BooleanProvider;

class j_2 implements BooleanProvider {
    private final List b;

    public j_2(List list) {
        this.b = list;
    }

    @Override // functions.BooleanProvider
    public Object invoke() {
        return m_2.f(this.b);
    }
}
