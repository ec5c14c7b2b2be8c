/*
 * Builds a WebAuthAdditionalInfoReducer from a DataLocker, a NorreTroRepository and a
 * FeaturingManager via the module's provideReducer. Its inputs match the Validate factory's one
 * for one, and its output feeds the controller and presenter factories. Each get resolves the
 * three providers and forwards their values, and a null reducer from the module raises an
 * exception.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;
import featuring.FeaturingManager;

/**
 * Its state is the module and three providers, all final and set only in the constructor.
 */
public final class WebAuthAdditionalInfoReducerFactory implements Factory<WebAuthAdditionalInfoReducer> {
    private final WebAuthAdditionalInfoModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NorreTroRepository> norreTroRepositoryProvider;
    private final Provider<FeaturingManager> featuringManagerProvider;

    private WebAuthAdditionalInfoReducerFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.dataLockerProvider = dataLockerProvider;
        this.norreTroRepositoryProvider = norreTroRepositoryProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    public static WebAuthAdditionalInfoReducerFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
        return new WebAuthAdditionalInfoReducerFactory(webAuthAdditionalInfoModule, dataLockerProvider, norreTroRepositoryProvider, featuringManagerProvider);
    }

    public static WebAuthAdditionalInfoReducer provideWebAuthAdditionalInfoReducer(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, DataLocker dataLocker, NorreTroRepository norreTroRepository, FeaturingManager featuringManager) {
        // Unlike the other provide methods here, the module method is named provideReducer rather
        // than after the full return type. checkNotNullFromProvides throws NullPointerException on
        // a null result.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideReducer(dataLocker, norreTroRepository, featuringManager));
    }

    @Override
    public WebAuthAdditionalInfoReducer get() {
        // The three providers are read in argument order on every call, with no caching, so each
        // call can yield a different reducer unless the providers or module share one.
        return provideWebAuthAdditionalInfoReducer(this.module, this.dataLockerProvider.get(), this.norreTroRepositoryProvider.get(), this.featuringManagerProvider.get());
    }
}
