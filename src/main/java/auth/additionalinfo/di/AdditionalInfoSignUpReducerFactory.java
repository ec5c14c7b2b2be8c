/*
 * Produces the AdditionalInfoSignUpReducer by passing a DataLocker, the sign-up data repository
 * and the sign-up errors repository to the module's provideReducer. The init and validate
 * factories in this package take the same three inputs. The reducer this factory yields is an
 * input to both the controller factory and the presenter factory. Each get resolves the three
 * providers in declaration order and null-checks the module's result.
 */
package auth.additionalinfo.di;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer;
import com.zalmefen.data.repositories.DataLocker;
import app.data.signup.AdditionalInfoSignUpRepository;
import app.data.signup.AdditionalInfoSignUpErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdditionalInfoSignUpReducerFactory implements Factory<AdditionalInfoSignUpReducer> {

    /**
     * Supplies the DataLocker, always the first argument handed to provideReducer.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the sign-up data repository, built elsewhere in this package from a
     * RepositoryDelegate.
     */
    private final Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider;

    /**
     * Supplies the errors repository, which provideReducer receives under the name authRepository.
     */
    private final Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider;

    /**
     * Held directly, so every get uses the same module object.
     */
    private final AdditionalInfoSignUpModule module;

    /**
     * Private; create is the only way in, and nothing is null-checked at this point.
     */
    private AdditionalInfoSignUpReducerFactory(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static AdditionalInfoSignUpReducerFactory create(AdditionalInfoSignUpModule module, Provider<DataLocker> dataLockerProvider, Provider<AdditionalInfoSignUpRepository> dataRepositoryProvider, Provider<AdditionalInfoSignUpErrorsRepository> authRepositoryProvider) {
        return new AdditionalInfoSignUpReducerFactory(module, dataLockerProvider, dataRepositoryProvider, authRepositoryProvider);
    }

    /**
     * Static path for callers that already hold the three objects; a null result from
     * provideReducer becomes a NullPointerException here.
     */
    public static AdditionalInfoSignUpReducer provideAdditionalInfoSignUpReducer(AdditionalInfoSignUpModule module, DataLocker dataLocker, AdditionalInfoSignUpRepository dataRepository, AdditionalInfoSignUpErrorsRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, dataRepository, authRepository));
    }

    @Override
    public AdditionalInfoSignUpReducer get() {
        // All three providers are resolved on every call; any reuse of one reducer comes from
        // provider scoping, not from this factory.
        return provideAdditionalInfoSignUpReducer(module, dataLockerProvider.get(), dataRepositoryProvider.get(), authRepositoryProvider.get());
    }
}
