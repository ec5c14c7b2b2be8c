/*
 * Produces the UploadExperience interactor through
 * IxtaRoVerificationModule.provideUploadExperience from a DataLocker, a
 * VerificationCacheRepository and a SaveWorkExperience. create only stores the module and the
 * three providers. get resolves them and calls the static provideInstance, which forwards them to
 * the module and throws if the module returns null. The DataLocker and cache repository types are
 * also inputs of IxtaRoReducerFactory.
 */
package app.verification.ixtaro;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.userverification.SaveWorkExperience;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience;

import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadExperienceFactory implements Factory<UploadExperience> {
    private final IxtaRoVerificationModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the VerificationCacheRepository passed second to the module.
     */
    private final Provider<VerificationCacheRepository> interactorProvider;

    private final Provider<SaveWorkExperience> saveWorkExperienceProvider;

    private UploadExperienceFactory(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<SaveWorkExperience> saveWorkExperienceProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.interactorProvider = interactorProvider;
        this.saveWorkExperienceProvider = saveWorkExperienceProvider;
    }

    @Override
    public UploadExperience get() {
        // Java evaluates arguments left to right, so the locker is resolved first, then the cache
        // repository, then SaveWorkExperience. Every call resolves all three again.
        return provideInstance(
                module, lockerProvider.get(), interactorProvider.get(), saveWorkExperienceProvider.get());
    }

    public static UploadExperienceFactory create(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<SaveWorkExperience> saveWorkExperienceProvider) {
        return new UploadExperienceFactory(
                module, lockerProvider, interactorProvider, saveWorkExperienceProvider);
    }

    /**
     * Proxies {@link IxtaRoVerificationModule#provideUploadExperience(DataLocker,
     * VerificationCacheRepository, SaveWorkExperience)}.
     */
    public static UploadExperience provideInstance(
            IxtaRoVerificationModule module,
            DataLocker locker,
            VerificationCacheRepository interactor,
            SaveWorkExperience saveWorkExperience) {
        // The module's result is checked for null, so get never hands back null and fails with a
        // NullPointerException instead.
        return Preconditions
                .checkNotNullFromProvides(module.provideUploadExperience(locker, interactor, saveWorkExperience));
    }
}
