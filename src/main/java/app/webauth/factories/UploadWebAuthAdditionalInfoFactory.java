/*
 * Builds an UploadWebAuthAdditionalInfo from four dependencies. get resolves all four providers
 * and forwards their values, together with the stored module, to the static provide method, which
 * calls the module's provideUploadWebAuthAdditionalInfo. A null result from the module raises an
 * exception rather than being returned.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UploadWebAuthAdditionalInfo;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;
import featuring.FeaturingManager;

/**
 * Supplies UploadWebAuthAdditionalInfo through WebAuthAdditionalInfoModule. It is the only
 * interactor factory here that also takes SignUp. It shares DataLocker, NorreTroRepository and
 * FeaturingManager with the validate and reducer factories.
 */
public final class UploadWebAuthAdditionalInfoFactory implements Factory<UploadWebAuthAdditionalInfo> {
    private final WebAuthAdditionalInfoModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NorreTroRepository> norreTroRepositoryProvider;
    /**
     * This provider is the one that sets this factory apart from the Validate and Reducer
     * factories, which take the other three dependencies.
     */
    private final Provider<SignUp> signUpProvider;
    private final Provider<FeaturingManager> featuringManagerProvider;

    /**
     * Arguments are stored as given; no null check happens here, so a null provider only fails
     * later, when get dereferences it.
     */
    private UploadWebAuthAdditionalInfoFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<SignUp> signUpProvider, Provider<FeaturingManager> featuringManagerProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.dataLockerProvider = dataLockerProvider;
        this.norreTroRepositoryProvider = norreTroRepositoryProvider;
        this.signUpProvider = signUpProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static UploadWebAuthAdditionalInfoFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<SignUp> signUpProvider, Provider<FeaturingManager> featuringManagerProvider) {
        return new UploadWebAuthAdditionalInfoFactory(webAuthAdditionalInfoModule, dataLockerProvider, norreTroRepositoryProvider, signUpProvider, featuringManagerProvider);
    }

    public static UploadWebAuthAdditionalInfo provideUploadWebAuthAdditionalInfo(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, DataLocker dataLocker, NorreTroRepository norreTroRepository, SignUp signUp, FeaturingManager featuringManager) {
        // The four values go to the module in the same order they arrive. Because their types all
        // differ, a misordered argument fails to compile instead of silently swapping
        // dependencies.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideUploadWebAuthAdditionalInfo(dataLocker, norreTroRepository, signUp, featuringManager));
    }

    @Override
    public UploadWebAuthAdditionalInfo get() {
        // Providers are queried left to right: DataLocker, NorreTroRepository, SignUp,
        // FeaturingManager. If any of them throws, the module is never called.
        return provideUploadWebAuthAdditionalInfo(this.module, this.dataLockerProvider.get(), this.norreTroRepositoryProvider.get(), this.signUpProvider.get(), this.featuringManagerProvider.get());
    }
}
