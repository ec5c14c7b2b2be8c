/*
 * Builds the UserProfileAnalytics object by resolving one EventHandler and passing it to
 * UserProfileModule.provideEventController. Each get() repeats both steps; UserProfileComponent
 * makes the result once per component by wrapping this factory in DoubleCheck.provider.
 */
package app.userprofile.di;

import analytics.core.EventHandler;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UserProfileAnalytics;

public final class UserProfileInteractorFactory
        implements dagger.internal.Factory<UserProfileAnalytics> {

    private final UserProfileModule module;

    /**
     * The provider of the sole input, read in get() rather than at construction.
     */
    private final dagger.internal.Provider<EventHandler> profileDependencyProvider;

    private UserProfileInteractorFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<EventHandler> provider
    ) {
        this.module = moduleParam;
        this.profileDependencyProvider = provider;
    }

    public static UserProfileInteractorFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<EventHandler> provider
    ) { return new UserProfileInteractorFactory(moduleParam, provider); }

    /**
     * Static so the module method can be called with a ready EventHandler and no provider. The
     * module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static UserProfileAnalytics provideInteractor(
            UserProfileModule instance,
            EventHandler eventHandler
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideEventController(eventHandler)
        );
    }

    @Override
    public UserProfileAnalytics get() {
        // The EventHandler is resolved first, so a throwing provider stops the call before the
        // module method runs.
        return provideInteractor(module, profileDependencyProvider.get());
    }
}
