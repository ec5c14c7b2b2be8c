/*
 * Builds UploadAdditionalInfoSignUp from a DataLocker, the sign-up data repository and the network
 * SignUp interactor, through the module's provideUploadAdditionalInfoSignUp. It is the only
 * factory in this package that takes SignUp. Its result is one of the interactors handed to the
 * controller factory. get resolves the three providers each time and null-checks the result.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SignUp;
import app.data.signup.AdditionalInfoSignUpRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadAdditionalInfoSignUpFactory implements Factory<UploadAdditionalInfoSignUp> {

    /**
     * Supplies the DataLocker passed first to the module.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the data repository passed second.
     */
    private final Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    /**
     * Supplies the SignUp interactor from the network package, passed third.
     */
    private final Provider<SignUp> signUpProvider;

    /**
     * One module object is reused by every get.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private; create is the only caller, and no argument is null-checked.
     */
    private UploadAdditionalInfoSignUpFactory(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<SignUp> signUpProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.signUpProvider = signUpProvider;
    }

    public static UploadAdditionalInfoSignUpFactory create(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<SignUp> signUpProvider) {
        return new UploadAdditionalInfoSignUpFactory(module, dataLockerProvider, dataRepositoryProvider, signUpProvider);
    }

    /**
     * Accepts resolved objects so it can be called without any Provider; a null module result
     * raises NullPointerException.
     */
    public static UploadAdditionalInfoSignUp provideUploadAdditionalInfoSignUp(AdditionalInfoSignUpModule module, DataLocker dataLocker, AdditionalInfoSignUpRepository dataRepository, SignUp signUp) {
        return Preconditions.checkNotNullFromProvides(module.provideUploadAdditionalInfoSignUp(dataLocker, dataRepository, signUp));
    }

    @Override
    public UploadAdditionalInfoSignUp get() {
        // Resolves every provider on each call; whether SignUp or the repository is shared depends
        // on their scoping.
        return provideUploadAdditionalInfoSignUp(module, dataLockerProvider.get(), dataRepositoryProvider.get(), signUpProvider.get());
    }
}
