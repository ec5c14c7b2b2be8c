/*
 * Builds ValidateAdditionalInfoSignUp through the module's provideValidateAdditionalInfoSignUp. It
 * takes the same three inputs as the reducer and init factories: a DataLocker, the sign-up data
 * repository and the errors repository. The result goes into the controller factory. Each get
 * resolves the providers in declaration order and rejects a null module result.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp;
import com.zalmefen.data.repositories.DataLocker;
import app.data.signup.AdditionalInfoSignUpRepository;
import app.data.signup.AdditionalInfoSignUpErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValidateAdditionalInfoSignUpFactory implements Factory<ValidateAdditionalInfoSignUp> {

    /**
     * Supplies the DataLocker, first in the module's argument list.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the data repository, second in the argument list.
     */
    private final Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    /**
     * Supplies the errors repository, third in the argument list.
     */
    private final Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider;

    /**
     * Held directly, so every call uses the same module.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private; instances are made only by create, without null checks.
     */
    private ValidateAdditionalInfoSignUpFactory(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ValidateAdditionalInfoSignUpFactory create(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        return new ValidateAdditionalInfoSignUpFactory(module, dataLockerProvider, dataRepositoryProvider, authRepositoryProvider);
    }

    /**
     * The parameters ending in Provider here are already-resolved objects, not Provider instances;
     * they are passed straight to the module. A null result throws NullPointerException.
     */
    public static ValidateAdditionalInfoSignUp provideValidateAdditionalInfoSignUp(AdditionalInfoSignUpModule module, DataLocker dataLocker, AdditionalInfoSignUpRepository dataRepositoryProvider, AdditionalInfoSignUpErrorsRepository authRepositoryProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideValidateAdditionalInfoSignUp(dataLocker, dataRepositoryProvider, authRepositoryProvider));
    }

    @Override
    public ValidateAdditionalInfoSignUp get() {
        // Providers are resolved again on each call; this class keeps no interactor.
        return provideValidateAdditionalInfoSignUp(module, dataLockerProvider.get(), dataRepositoryProvider.get(), authRepositoryProvider.get());
    }
}
