/*
 * Builds a ValidateWebAuthAdditionalInfo from a DataLocker, a NorreTroRepository and a
 * FeaturingManager through WebAuthAdditionalInfoModule. It takes exactly the same inputs as the
 * Reducer factory but asks the module for the validate interactor.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;
import featuring.FeaturingManager;

/**
 * Keeps only the module and three providers, each set once in the constructor.
 */
public final class ValidateWebAuthAdditionalInfoFactory implements Factory<ValidateWebAuthAdditionalInfo> {
    private final WebAuthAdditionalInfoModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NorreTroRepository> norreTroRepositoryProvider;
    private final Provider<FeaturingManager> featuringManagerProvider;

    /**
     * Stores references only; no provider is resolved at construction, so building this factory
     * has no side effects on its dependencies.
     */
    private ValidateWebAuthAdditionalInfoFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.dataLockerProvider = dataLockerProvider;
        this.norreTroRepositoryProvider = norreTroRepositoryProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static ValidateWebAuthAdditionalInfoFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
        return new ValidateWebAuthAdditionalInfoFactory(webAuthAdditionalInfoModule, dataLockerProvider, norreTroRepositoryProvider, featuringManagerProvider);
    }

    public static ValidateWebAuthAdditionalInfo provideValidateWebAuthAdditionalInfo(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, DataLocker dataLocker, NorreTroRepository norreTroRepository, FeaturingManager featuringManager) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
        // return value is never null.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideValidateWebAuthAdditionalInfo(dataLocker, norreTroRepository, featuringManager));
    }

    @Override
    public ValidateWebAuthAdditionalInfo get() {
        // Every call re-queries all three providers in argument order and caches nothing, so any
        // sharing of instances between calls comes from the providers or the module.
        return provideValidateWebAuthAdditionalInfo(this.module, this.dataLockerProvider.get(), this.norreTroRepositoryProvider.get(), this.featuringManagerProvider.get());
    }
}
