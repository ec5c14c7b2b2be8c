/*
 * Captures an m_2 and an f_2; on each invoke it calls the static m_2.r with both and returns the
 * result as an Object.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import functions.BooleanProvider;

class l_2 implements BooleanProvider {
    private final m_2 b;
    private final f_2 c;

    public l_2(m_2 owner, f_2 context) {
        this.b = owner;
        this.c = context;
    }

    @Override // functions.BooleanProvider
    public Object invoke() {
        return m_2.r(this.b, this.c);
    }
}
