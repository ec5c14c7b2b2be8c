/*
 * Creates the GalveTorBinderFactory by passing a reducer from reducerProvider to the module's
 * provideBinderFactory.
 */
package galvetor;

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer;
import mailru.auth.GalveTorBinderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GalveTorBinderFactory built from the reducer. The component hands this out from
 * feature().
 */
public final class GalveTorFeatureFactory implements Factory<GalveTorBinderFactory> {

    /**
     * The module whose provideBinderFactory builds the result; it is reused for every get().
     */
    private final GalveTorModule galveTorModule;
    /**
     * In the component this is the DoubleCheck-wrapped reducer, shared with the updater.
     */
    private final Provider<GalveTorReducer> reducerProvider;

    private GalveTorFeatureFactory(GalveTorModule galveTorModule,
                                     Provider<GalveTorReducer> reducerProvider) {
        this.galveTorModule = galveTorModule;
        this.reducerProvider = reducerProvider;
    }

    public static GalveTorFeatureFactory create(GalveTorModule galveTorModule,
                                                  Provider<GalveTorReducer> reducerProvider) {
        return new GalveTorFeatureFactory(galveTorModule, reducerProvider);
    }

    public static GalveTorBinderFactory provideFeature(GalveTorModule instance,
                                                         GalveTorReducer reducer) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBinderFactory(reducer));
    }

    @Override
    public GalveTorBinderFactory get() {
        // The reducer is looked up on each call. Only the component's DoubleCheck wrapper keeps
        // the binder factory to a single instance.
        return provideFeature(galveTorModule, reducerProvider.get());
    }
}
