/*
 * Produces the UploadSelectedSubcategories interactor through
 * IxtaRoVerificationModule.provideUploadSelectedSubcategories from five dependencies: a
 * DataLocker, a VerificationCacheRepository, SaveSubcategories, AppSettings and
 * ReloadCurrentProfile. create stores the module and the five providers. Each get resolves them
 * and calls the static provideInstance, which forwards them to the module and rejects a null
 * result. Its product is one of the inputs UploadIxtaRoFactory asks for.
 */
package app.verification.ixtaro;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.userverification.SaveSubcategories;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadSelectedSubcategories;

import app.prefs.AppSettings;
import profile.ReloadCurrentProfile;
import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadSelectedSubcategoriesFactory
        implements Factory<UploadSelectedSubcategories> {
    private final IxtaRoVerificationModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the VerificationCacheRepository passed second to the module.
     */
    private final Provider<VerificationCacheRepository> interactorProvider;

    /**
     * Supplies the SaveSubcategories passed third to the module.
     */
    private final Provider<SaveSubcategories> saveSubcategoriesProvider;

    /**
     * Supplies the AppSettings passed fourth to the module.
     */
    private final Provider<AppSettings> sourceProvider;

    /**
     * Supplies the ReloadCurrentProfile passed last to the module.
     */
    private final Provider<ReloadCurrentProfile> subcategoriesProvider;

    private UploadSelectedSubcategoriesFactory(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<SaveSubcategories> saveSubcategoriesProvider,
            Provider<AppSettings> sourceProvider,
            Provider<ReloadCurrentProfile> subcategoriesProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.interactorProvider = interactorProvider;
        this.saveSubcategoriesProvider = saveSubcategoriesProvider;
        this.sourceProvider = sourceProvider;
        this.subcategoriesProvider = subcategoriesProvider;
    }

    @Override
    public UploadSelectedSubcategories get() {
        // Providers are resolved once per call in the listed order, and a failing provider stops
        // the remaining ones from being queried.
        return provideInstance(
                module,
                lockerProvider.get(),
                interactorProvider.get(),
                saveSubcategoriesProvider.get(),
                sourceProvider.get(),
                subcategoriesProvider.get());
    }

    public static UploadSelectedSubcategoriesFactory create(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<SaveSubcategories> saveSubcategoriesProvider,
            Provider<AppSettings> sourceProvider,
            Provider<ReloadCurrentProfile> subcategoriesProvider) {
        // Stores references only; providers are first queried on get.
        return new UploadSelectedSubcategoriesFactory(
                module,
                lockerProvider,
                interactorProvider,
                saveSubcategoriesProvider,
                sourceProvider,
                subcategoriesProvider);
    }

    /**
     * Proxies {@link IxtaRoVerificationModule#provideUploadSelectedSubcategories(DataLocker,
     * VerificationCacheRepository, SaveSubcategories, AppSettings, ReloadCurrentProfile)}.
     */
    public static UploadSelectedSubcategories provideInstance(
            IxtaRoVerificationModule module,
            DataLocker locker,
            VerificationCacheRepository interactor,
            SaveSubcategories saveSubcategories,
            AppSettings source,
            ReloadCurrentProfile subcategories) {
        // A null interactor from the module throws a NullPointerException, so neither get nor
        // provideInstance returns null.
        return Preconditions.checkNotNullFromProvides(
                module.provideUploadSelectedSubcategories(
                        locker, interactor, saveSubcategories, source, subcategories));
    }
}
