/*
 * Creates a GalveTorReducer from a redirect interactor and a NoConfigLoader session through the
 * module's provideReducer. create() captures the module and both providers, and get() resolves
 * them in order before delegating. In the component, the session provider reads AppComponent on
 * every call, but DoubleCheck around this factory means get() runs only once.
 */
package galvetor;

import app.data.results.NoConfigLoader;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer;
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.MailruSuccessRedirect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GalveTorReducer from the redirect interactor and the NoConfigLoader that
 * sessionProvider obtains.
 */
public final class GalveTorReducerFactory implements Factory<GalveTorReducer> {

    private final GalveTorModule galveTorModule;
    /**
     * Supplies the redirect interactor; the component passes a newly created interactor factory
     * here.
     */
    private final Provider<MailruSuccessRedirect> interactorProvider;
    /**
     * Supplies the session that the module receives alongside the interactor.
     */
    private final Provider<NoConfigLoader> sessionProvider;

    private GalveTorReducerFactory(GalveTorModule galveTorModule,
                                     Provider<MailruSuccessRedirect> interactorProvider,
                                     Provider<NoConfigLoader> sessionProvider) {
        this.galveTorModule = galveTorModule;
        this.interactorProvider = interactorProvider;
        this.sessionProvider = sessionProvider;
    }

    public static GalveTorReducerFactory create(GalveTorModule galveTorModule,
                                                  Provider<MailruSuccessRedirect> interactorProvider,
                                                  Provider<NoConfigLoader> sessionProvider) {
        return new GalveTorReducerFactory(galveTorModule,
                interactorProvider,
                sessionProvider);
    }

    public static GalveTorReducer provideReducer(GalveTorModule instance,
                                                   MailruSuccessRedirect interactor,
                                                   NoConfigLoader session) {
        // Throws a NullPointerException through checkNotNullFromProvides if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(interactor, session));
    }

    @Override
    public GalveTorReducer get() {
        // The interactor is resolved before the session. If the session lookup throws, no reducer
        // is built.
        return provideReducer(galveTorModule,
                interactorProvider.get(),
                sessionProvider.get());
    }
}
