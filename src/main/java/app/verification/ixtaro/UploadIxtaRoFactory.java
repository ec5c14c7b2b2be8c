/*
 * Assembles the UploadIxtaRo interactor from eight dependencies through
 * IxtaRoVerificationModule.provideUploadIxtaRo. create records the module and one provider per
 * dependency. Each get resolves all eight and passes them to the static provideInstance, which
 * forwards them to the module in its parameter order. One of the eight is an
 * UploadSelectedSubcategories, the type UploadSelectedSubcategoriesFactory produces, so building
 * this interactor needs one of those as well.
 */
package app.verification.ixtaro;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveIxtaRo;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadSelectedSubcategories;

import analytics.core.LocationCallback2;
import app.prefs.AppSettings;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadIxtaRoFactory
        implements Factory<UploadIxtaRo> {
    /**
     * The module's provideUploadIxtaRo does the actual construction; the module is not
     * null-checked here.
     */
    private final IxtaRoVerificationModule module;

    /**
     * Supplies the SaveIxtaRo passed first to the module.
     */
    private final Provider<SaveIxtaRo> saveIxtaRoProvider;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the VerificationCacheRepository passed third to the module.
     */
    private final Provider<VerificationCacheRepository> interactorProvider;

    /**
     * Supplies the UpdateCurrentProfileCache passed fourth to the module.
     */
    private final Provider<UpdateCurrentProfileCache> dataSourceProvider;

    /**
     * Supplies the UploadSelectedSubcategories passed fifth; any cost of building one is paid on
     * each get unless its provider caches.
     */
    private final Provider<UploadSelectedSubcategories> uploadSelectedSubcategoriesProvider;

    /**
     * Supplies the GetCurrentProfile passed sixth to the module.
     */
    private final Provider<GetCurrentProfile> workExperienceProvider;

    /**
     * Supplies the AppSettings passed seventh to the module.
     */
    private final Provider<AppSettings> dictionaryProvider;

    /**
     * Supplies the LocationCallback2 passed last to the module.
     */
    private final Provider<LocationCallback2> userProvider;

    /**
     * The constructor is private, so create is the only way to obtain an instance from outside.
     */
    private UploadIxtaRoFactory(
            IxtaRoVerificationModule module,
            Provider<SaveIxtaRo> saveIxtaRoProvider,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<UpdateCurrentProfileCache> dataSourceProvider,
            Provider<UploadSelectedSubcategories> uploadSelectedSubcategoriesProvider,
            Provider<GetCurrentProfile> workExperienceProvider,
            Provider<AppSettings> dictionaryProvider,
            Provider<LocationCallback2> userProvider) {
        this.module = module;
        this.saveIxtaRoProvider = saveIxtaRoProvider;
        this.lockerProvider = lockerProvider;
        this.interactorProvider = interactorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.uploadSelectedSubcategoriesProvider = uploadSelectedSubcategoriesProvider;
        this.workExperienceProvider = workExperienceProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.userProvider = userProvider;
    }

    @Override
    public UploadIxtaRo get() {
        // All eight providers are resolved left to right on every call, before the module is
        // called. If one throws, the later ones are not queried and no interactor is built.
        return provideInstance(
                module,
                saveIxtaRoProvider.get(),
                lockerProvider.get(),
                interactorProvider.get(),
                dataSourceProvider.get(),
                uploadSelectedSubcategoriesProvider.get(),
                workExperienceProvider.get(),
                dictionaryProvider.get(),
                userProvider.get());
    }

    public static UploadIxtaRoFactory create(
            IxtaRoVerificationModule module,
            Provider<SaveIxtaRo> saveIxtaRoProvider,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<UpdateCurrentProfileCache> dataSourceProvider,
            Provider<UploadSelectedSubcategories> uploadSelectedSubcategoriesProvider,
            Provider<GetCurrentProfile> workExperienceProvider,
            Provider<AppSettings> dictionaryProvider,
            Provider<LocationCallback2> userProvider) {
        // No provider is resolved here; wiring the factory costs nothing beyond storing
        // references.
        return new UploadIxtaRoFactory(
                module,
                saveIxtaRoProvider,
                lockerProvider,
                interactorProvider,
                dataSourceProvider,
                uploadSelectedSubcategoriesProvider,
                workExperienceProvider,
                dictionaryProvider,
                userProvider);
    }

    /**
     * Proxies {@link IxtaRoVerificationModule#provideUploadIxtaRo(SaveIxtaRo,
     * DataLocker, VerificationCacheRepository, UpdateCurrentProfileCache, UploadSelectedSubcategories,
     * GetCurrentProfile, AppSettings, LocationCallback2)}.
     */
    public static UploadIxtaRo provideInstance(
            IxtaRoVerificationModule module,
            SaveIxtaRo saveIxtaRo,
            DataLocker locker,
            VerificationCacheRepository interactor,
            UpdateCurrentProfileCache dataSource,
            UploadSelectedSubcategories uploadSelectedSubcategories,
            GetCurrentProfile workExperience,
            AppSettings dictionary,
            LocationCallback2 user) {
        // Arguments follow the parameter order of provideUploadIxtaRo. A null result becomes
        // a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(
                module.provideUploadIxtaRo(
                        saveIxtaRo,
                        locker,
                        interactor,
                        dataSource,
                        uploadSelectedSubcategories,
                        workExperience,
                        dictionary,
                        user));
    }
}
