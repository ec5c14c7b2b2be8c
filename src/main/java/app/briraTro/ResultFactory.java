/*
 * Turns a BriraTroModule and a ResourceProvider supplier into a reducer supplier. get pulls a
 * resource provider and passes it to the static helper, which asks the module and rejects a null
 * result.
 */
package app.briraTro;

import app.certificates.injectors.BriraTroReducer;
import app.resources.ResourceProvider;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BriraTroReducer through the module's createViewModel. ComponentFactory wraps it in
 * DoubleCheck, so there it runs once per component.
 */
public final class ResultFactory implements dagger.internal.Factory<BriraTroReducer> {
    private final BriraTroModule component;

    private final Provider<ResourceProvider> serviceProvider;

    private ResultFactory(
            BriraTroModule component,

            Provider<ResourceProvider> serviceProvider) {
        this.component = component;
        this.serviceProvider = serviceProvider;
    }

    public static ResultFactory create(
            BriraTroModule component,

            Provider<ResourceProvider> serviceProvider) {
        return new ResultFactory(component, serviceProvider);
    }

    public static BriraTroReducer proxyProvideResult(
            BriraTroModule instance,
            ResourceProvider  resourceProvider) {
        // A null from createViewModel throws NullPointerException here, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.createViewModel(resourceProvider));
    }

    @Override
    public BriraTroReducer get() {
        // Nothing is cached at this level; each direct call asks the module again.
        return proxyProvideResult(component, serviceProvider.get());
    }
}
