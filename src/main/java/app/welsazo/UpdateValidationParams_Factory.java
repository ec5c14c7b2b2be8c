/*
 * Dagger factory that assembles UpdateValidationParams from five inputs: a DataLocker, a
 * ValidationParamsRepository, a GetDalbeDexParamsForSdk, a GetCurrentProfile and an
 * UpdateCurrentProfileCache. get() takes one value from each provider and forwards them to
 * newUpdateValidationParams, which calls DalbeDexModule.provideUpdateValidationParams and throws
 * NullPointerException on a null result. The factory keeps only its provider references, which are
 * set once through create.
 */
package app.welsazo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import validationparams.ValidationParamsRepository;

public final class UpdateValidationParams_Factory implements Factory<UpdateValidationParams> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<GetCurrentProfile> getCurrentProfileProvider;
    private final Provider<GetDalbeDexParamsForSdk> getDalbeDexParamsForSdkProvider;
    private final Provider<ValidationParamsRepository> repositoryProvider;
    /**
     * The fields are declared in alphabetical order. The constructor, create, the static builder
     * and get() all use a different order: data locker, repository, SDK params, current profile,
     * profile cache.
     */
    private final Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    /**
     * All five parameter types differ, so passing them in the wrong order is a compile error
     * rather than a silent miswiring. A null provider is stored without a check and only fails at
     * get().
     */
    private UpdateValidationParams_Factory(Provider<DataLocker> dataLockerProvider, Provider<ValidationParamsRepository> repositoryProvider, Provider<GetDalbeDexParamsForSdk> getDalbeDexParamsForSdkProvider, Provider<GetCurrentProfile> getCurrentProfileProvider, Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.getDalbeDexParamsForSdkProvider = getDalbeDexParamsForSdkProvider;
        this.getCurrentProfileProvider = getCurrentProfileProvider;
        this.updateCurrentProfileCacheProvider = updateCurrentProfileCacheProvider;
    }

    public static UpdateValidationParams_Factory create(Provider<DataLocker> dataLockerProvider, Provider<ValidationParamsRepository> repositoryProvider, Provider<GetDalbeDexParamsForSdk> getDalbeDexParamsForSdkProvider, Provider<GetCurrentProfile> getCurrentProfileProvider, Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider) {
        return new UpdateValidationParams_Factory(dataLockerProvider, repositoryProvider, getDalbeDexParamsForSdkProvider, getCurrentProfileProvider, updateCurrentProfileCacheProvider);
    }

    public static UpdateValidationParams newUpdateValidationParams(DataLocker dataLocker, ValidationParamsRepository validationParamsRepository, GetDalbeDexParamsForSdk getDalbeDexParamsForSdk, GetCurrentProfile getCurrentProfile, UpdateCurrentProfileCache updateCurrentProfileCache) {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideUpdateValidationParams(dataLocker, validationParamsRepository, getDalbeDexParamsForSdk, getCurrentProfile, updateCurrentProfileCache));
    }

    @Override
    public UpdateValidationParams get() {
        // The providers are called in parameter order. An exception from one stops the rest, and
        // no UpdateValidationParams is returned.
        return newUpdateValidationParams(this.dataLockerProvider.get(), this.repositoryProvider.get(), this.getDalbeDexParamsForSdkProvider.get(), this.getCurrentProfileProvider.get(), this.updateCurrentProfileCacheProvider.get());
    }
}
