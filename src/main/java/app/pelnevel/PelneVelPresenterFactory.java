/*
 * Wires a presenter factory object for the PelneVel page. get() resolves five providers and hands
 * their values, with the stored module, to createPresenter through the static providePresenter.
 * Arguments are evaluated left to right, so the reducer provider runs first, and a failure in any
 * provider stops the later ones from being asked. A null from createPresenter becomes a
 * NullPointerException instead of reaching the caller.
 */
package app.pelnevel;

import android.content.Context;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;
import app.resources.ResourceProvider;

/**
 * Builds the PelneVelPresenter through the module's createPresenter. The five providers
 * are stored in the same order as that method's parameters, so a new dependency must be added to
 * the constructor, create, providePresenter and get together.
 */
public final class PelneVelPresenterFactory implements Factory<com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory> {
    /**
     * Module instance whose createPresenter is called on every get(); it is held for the factory's
     * lifetime and is not replaced.
     */
    private final PelneVelModule module;
    private final Provider<PelneVelReducer> reducerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resourceProvider;
    /**
     * Despite its name, this provider yields the DateFormatter, which reaches createPresenter as
     * its fourth argument, analytics.
     */
    private final Provider<DateFormatter> analyticsProvider;
    private final Provider<ServerUrlResolver> serverUrlProvider;

    private PelneVelPresenterFactory(PelneVelModule module,
                                               Provider<PelneVelReducer> reducerProvider,
                                               Provider<Context> contextProvider,
                                               Provider<ResourceProvider> resourceProvider,
                                               Provider<DateFormatter> analyticsProvider,
                                               Provider<ServerUrlResolver> serverUrlProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.contextProvider = contextProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.serverUrlProvider = serverUrlProvider;
    }

    public static PelneVelPresenterFactory create(PelneVelModule module,
                                                             Provider<PelneVelReducer> reducerProvider,
                                                             Provider<Context> contextProvider,
                                                             Provider<ResourceProvider> resourceProvider,
                                                             Provider<DateFormatter> analyticsProvider,
                                                             Provider<ServerUrlResolver> serverUrlProvider) {
        return new PelneVelPresenterFactory(module, reducerProvider, contextProvider, resourceProvider, analyticsProvider, serverUrlProvider);
    }

    /**
     * The return type is spelled out in full because its simple name is the same as this class's
     * name, so the short form would refer to this factory instead.
     */
    public static com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory providePresenter(PelneVelModule instance,
                                                                PelneVelReducer reducer,
                                                                Context context,
                                                                ResourceProvider resourceProvider,
                                                                DateFormatter analytics,
                                                                ServerUrlResolver serverUrlResolver) {
        // checkNotNullFromProvides passes a non-null value straight through and throws
        // NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(reducer, context, resourceProvider, analytics, serverUrlResolver));
    }

    @Override
    public com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory get() {
        // Each provider is asked anew here and nothing is cached in this class, so repeated get()
        // calls repeat createPresenter.
        return providePresenter(module, reducerProvider.get(), contextProvider.get(), resourceProvider.get(), analyticsProvider.get(), serverUrlProvider.get());
    }
}
