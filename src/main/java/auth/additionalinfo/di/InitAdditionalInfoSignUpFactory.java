/*
 * Builds InitAdditionalInfoSignUp through the module's provideInitAdditionalInfoSignUp. It uses
 * the same three inputs as the reducer and validate factories: a DataLocker, the sign-up data
 * repository and the errors repository. The result is one of the interactors passed into the
 * controller factory. get resolves the providers each time and rejects a null result from the
 * module.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp;
import com.zalmefen.data.repositories.DataLocker;
import app.data.signup.AdditionalInfoSignUpRepository;
import app.data.signup.AdditionalInfoSignUpErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitAdditionalInfoSignUpFactory implements Factory<InitAdditionalInfoSignUp> {

    /**
     * Supplies the DataLocker that the module receives first.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the data repository, passed second.
     */
    private final Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    /**
     * Supplies the errors repository, passed third under the name authRepository.
     */
    private final Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider;

    /**
     * One module instance serves every call of get.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private; instances come only from create and no argument is checked for null.
     */
    private InitAdditionalInfoSignUpFactory(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static InitAdditionalInfoSignUpFactory create(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        return new InitAdditionalInfoSignUpFactory(module, dataLockerProvider, dataRepositoryProvider, authRepositoryProvider);
    }

    /**
     * Lets a caller build the interactor from objects it already holds; throws
     * NullPointerException if the module returns null.
     */
    public static InitAdditionalInfoSignUp provideInitAdditionalInfoSignUp(AdditionalInfoSignUpModule module, DataLocker dataLocker, AdditionalInfoSignUpRepository dataRepository, AdditionalInfoSignUpErrorsRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideInitAdditionalInfoSignUp(dataLocker, dataRepository, authRepository));
    }

    @Override
    public InitAdditionalInfoSignUp get() {
        // Providers are resolved on each call and nothing is stored, so instance sharing depends
        // on their scoping.
        return provideInitAdditionalInfoSignUp(module, dataLockerProvider.get(), dataRepositoryProvider.get(), authRepositoryProvider.get());
    }
}
