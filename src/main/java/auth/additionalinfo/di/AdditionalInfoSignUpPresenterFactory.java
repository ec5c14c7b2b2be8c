/*
 * Supplies the presentation-layer AdditionalInfoSignUpPresenterFactory. That type has the same
 * simple name as this class, so it must be written fully qualified throughout. Each get resolves
 * the reducer provider and passes the reducer, with the held module, to the static provide method.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the presenters' factory from the reducer alone, using the module's
 * providePresenterFactory.
 */
public final class AdditionalInfoSignUpPresenterFactory implements Factory<com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory> {

    /**
     * The only dependency; the reducer is fetched again on every get call rather than stored.
     */
    private final Provider<AdditionalInfoSignUpReducer> reducerProvider;

    private final AdditionalInfoSignUpModule module;

    /**
     * Private, so instances are made only through create; the arguments are stored without null
     * checks.
     */
    private AdditionalInfoSignUpPresenterFactory(AdditionalInfoSignUpModule module, Provider<AdditionalInfoSignUpReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static AdditionalInfoSignUpPresenterFactory create(AdditionalInfoSignUpModule module, Provider<AdditionalInfoSignUpReducer> reducerProvider) {
        return new AdditionalInfoSignUpPresenterFactory(module, reducerProvider);
    }

    /**
     * Returns whatever providePresenterFactory builds from the reducer, and throws
     * NullPointerException if the module returns null.
     */
    public static com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory provideAdditionalInfoSignUpPresenter(AdditionalInfoSignUpModule module, AdditionalInfoSignUpReducer reducer) {
        return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer));
    }

    @Override
    public com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenterFactory get() {
        // No caching here, so repeated calls yield whatever the module and the reducer provider
        // produce each time.
        return provideAdditionalInfoSignUpPresenter(module, reducerProvider.get());
    }
}
