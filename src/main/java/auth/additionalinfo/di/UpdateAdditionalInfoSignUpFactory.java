/*
 * Builds UpdateAdditionalInfoSignUp from a DataLocker and the sign-up data repository, using the
 * module's provideUpdateAdditionalInfoSignUp. Unlike the reducer, init and validate factories, it
 * takes no errors repository. The result is one of the interactors passed to the controller
 * factory, and each get resolves both providers and null-checks what the module returns.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp;
import com.zalmefen.data.repositories.DataLocker;
import app.data.signup.AdditionalInfoSignUpRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateAdditionalInfoSignUpFactory implements Factory<UpdateAdditionalInfoSignUp> {

    /**
     * Supplies the DataLocker, passed first to the module.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the data repository, the second and last module argument.
     */
    private final Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    /**
     * Held directly; every get shares this module instance.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private; instances come only from create.
     */
    private UpdateAdditionalInfoSignUpFactory(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static UpdateAdditionalInfoSignUpFactory create(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider) {
        return new UpdateAdditionalInfoSignUpFactory(module, dataLockerProvider, dataRepositoryProvider);
    }

    /**
     * Static path for already-built inputs; throws NullPointerException if the module returns
     * null.
     */
    public static UpdateAdditionalInfoSignUp provideUpdateAdditionalInfoSignUp(AdditionalInfoSignUpModule module, DataLocker dataLocker, AdditionalInfoSignUpRepository dataRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateAdditionalInfoSignUp(dataLocker, dataRepository));
    }

    @Override
    public UpdateAdditionalInfoSignUp get() {
        // Both providers are resolved per call, in order, with no caching in this class.
        return provideUpdateAdditionalInfoSignUp(module, dataLockerProvider.get(), dataRepositoryProvider.get());
    }
}
