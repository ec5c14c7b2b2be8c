/*
 * Builds an UpdateWebAuthAdditionalInfo from a DataLocker and a NorreTroRepository through
 * WebAuthAdditionalInfoModule. It has the same shape as the Init factory but calls the module's
 * provideUpdateWebAuthAdditionalInfo.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;

/**
 * Holds no state besides the module and two providers, all fixed when the factory is built.
 */
public final class UpdateWebAuthAdditionalInfoFactory implements Factory<UpdateWebAuthAdditionalInfo> {
    private final WebAuthAdditionalInfoModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NorreTroRepository> norreTroRepositoryProvider;

    /**
     * Private, so instances come only from create.
     */
    private UpdateWebAuthAdditionalInfoFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.dataLockerProvider = dataLockerProvider;
        this.norreTroRepositoryProvider = norreTroRepositoryProvider;
    }

    public static UpdateWebAuthAdditionalInfoFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider) {
        return new UpdateWebAuthAdditionalInfoFactory(webAuthAdditionalInfoModule, dataLockerProvider, norreTroRepositoryProvider);
    }

    public static UpdateWebAuthAdditionalInfo provideUpdateWebAuthAdditionalInfo(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, DataLocker dataLocker, NorreTroRepository norreTroRepository) {
        // Throws NullPointerException if the module yields null instead of passing null to
        // callers.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideUpdateWebAuthAdditionalInfo(dataLocker, norreTroRepository));
    }

    @Override
    public UpdateWebAuthAdditionalInfo get() {
        // Resolves DataLocker, then NorreTroRepository, on every call and keeps no result, so two
        // calls may give two different objects.
        return provideUpdateWebAuthAdditionalInfo(this.module, this.dataLockerProvider.get(), this.norreTroRepositoryProvider.get());
    }
}
