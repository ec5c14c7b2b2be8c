/*
 * Function1 adapter: invoke casts its argument to ConfigBuilder.Group.Entry and passes it, with
 * the fixed String, to BuilderCallbacks.invokeZ.
 */
package app.bridge;

import functions.Function1;

class ArgBoundInvokerZ implements Function1 {
    private final String argument;

    public ArgBoundInvokerZ(String argument) {
        this.argument = argument;
    }

    @Override
    public Object invoke(Object obj) {
        return BuilderCallbacks.invokeZ(this.argument, (ConfigBuilder.Group.Entry) obj);
    }
}
