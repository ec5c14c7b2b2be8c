/*
 * Supplies DefaultStateReducer from WebSmsAuthModule.provideReducer, which takes no inputs, so the
 * factory stores only the module.
 */
package app.di.factories;

import app.reducer.DefaultStateReducer;

public final class DefaultStateReducerFactory implements dagger.internal.Factory<DefaultStateReducer> {
    private final WebSmsAuthModule component;

    private DefaultStateReducerFactory(
            WebSmsAuthModule component) {
        this.component = component;
    }

    public static DefaultStateReducerFactory create(
            WebSmsAuthModule component) {
        return new DefaultStateReducerFactory(component);
    }

    public static DefaultStateReducer proxyProvideReducer(
            WebSmsAuthModule instance) {
        // Each call asks the module again and throws NullPointerException if it returns null;
        // nothing here caches the reducer.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReducer());
    }

    @Override
    public DefaultStateReducer get() {
        return proxyProvideReducer(component);
    }
}
