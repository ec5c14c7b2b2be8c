/*
 * Function1 adapter holding a KotlinLoadComponents from construction; invoke casts its argument to
 * ConfigBuilder.Group.Entry, throwing ClassCastException otherwise, and calls
 * BuilderCallbacks.invokeW with both.
 */
package app.bridge;

import functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinLoadComponents;

class ArgBoundInvokerW implements Function1 {
    private final KotlinLoadComponents argument;

    public ArgBoundInvokerW(KotlinLoadComponents components) {
        this.argument = components;
    }

    @Override
    public Object invoke(Object obj) {
        return BuilderCallbacks.invokeW(this.argument, (ConfigBuilder.Group.Entry) obj);
    }
}
