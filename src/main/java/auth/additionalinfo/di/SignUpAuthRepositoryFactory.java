/*
 * Provides the AdditionalInfoSignUpErrorsRepository by passing one RepositoryDelegate to the
 * module's provideErrorsRepository. That repository is the third input to the reducer, init and
 * validate factories in this package. Each get resolves the delegate afresh and null-checks the
 * module's result.
 */
package auth.additionalinfo.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.data.signup.AdditionalInfoSignUpErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignUpAuthRepositoryFactory implements Factory<AdditionalInfoSignUpErrorsRepository> {

    /**
     * The only dependency; the same delegate type also feeds the data-repository factory.
     */
    private final Provider<RepositoryDelegate> delegateProvider;

    private final AdditionalInfoSignUpModule module;

    /**
     * Private, so create is the only constructor path; no null checks.
     */
    private SignUpAuthRepositoryFactory(AdditionalInfoSignUpModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static SignUpAuthRepositoryFactory create(AdditionalInfoSignUpModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new SignUpAuthRepositoryFactory(module, delegateProvider);
    }

    /**
     * Throws NullPointerException if provideErrorsRepository returns null; static so it works
     * without a Provider.
     */
    public static AdditionalInfoSignUpErrorsRepository provideAuthRepository(AdditionalInfoSignUpModule module, RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(module.provideErrorsRepository(delegate));
    }

    @Override
    public AdditionalInfoSignUpErrorsRepository get() {
        // Nothing is cached, so each call can yield a new repository unless the delegate provider
        // or the module reuses one.
        return provideAuthRepository(module, delegateProvider.get());
    }
}
