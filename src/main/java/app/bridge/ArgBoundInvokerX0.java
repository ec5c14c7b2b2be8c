/*
 * Function1 adapter: invoke casts its argument to ConfigBuilder.Group.Entry and passes it, with
 * the fixed String, to BuilderCallbacks.invokeX0.
 */
package app.bridge;

import functions.Function1;

class ArgBoundInvokerX0 implements Function1 {
    private final String argument;

    public ArgBoundInvokerX0(String argument) {
        this.argument = argument;
    }

    @Override
    public Object invoke(Object obj) {
        return BuilderCallbacks.invokeX0(this.argument, (ConfigBuilder.Group.Entry) obj);
    }
}
