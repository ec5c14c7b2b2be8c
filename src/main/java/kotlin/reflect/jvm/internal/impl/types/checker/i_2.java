/*
 * Holds an m_2 and, on each invoke, passes it to the static m_2.g, returning that result unchanged
 * as an Object.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import functions.BooleanProvider;

class i_2 implements BooleanProvider {
    private final m_2 b;

    public i_2(m_2 owner) {
        this.b = owner;
    }

    @Override // functions.BooleanProvider
    public Object invoke() {
        return m_2.g(this.b);
    }
}
