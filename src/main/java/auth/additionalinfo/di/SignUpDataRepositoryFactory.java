/*
 * Provides the AdditionalInfoSignUpRepository through the module's provideRepository, built from a
 * single RepositoryDelegate. Every interactor factory in this package and the reducer factory take
 * this repository as an input. get resolves the delegate each time and null-checks the result.
 */
package auth.additionalinfo.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.data.signup.AdditionalInfoSignUpRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignUpDataRepositoryFactory implements Factory<AdditionalInfoSignUpRepository> {

    /**
     * Supplies the delegate; whether it is the same instance given to the errors repository
     * depends on its binding.
     */
    private final Provider<RepositoryDelegate> delegateProvider;

    private final AdditionalInfoSignUpModule module;

    /**
     * Private; reached only through create, with no checks on its arguments.
     */
    private SignUpDataRepositoryFactory(AdditionalInfoSignUpModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static SignUpDataRepositoryFactory create(AdditionalInfoSignUpModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new SignUpDataRepositoryFactory(module, delegateProvider);
    }

    /**
     * Static form taking a resolved delegate; a null module result raises NullPointerException.
     */
    public static AdditionalInfoSignUpRepository provideDataRepository(AdditionalInfoSignUpModule module, RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
    }

    @Override
    public AdditionalInfoSignUpRepository get() {
        // Resolves the delegate on every call and stores no repository.
        return provideDataRepository(module, delegateProvider.get());
    }
}
