/*
 * Builds an InitWebAuthAdditionalInfo by resolving its two dependencies from providers and passing
 * them to the module. create stores the module and providers. Each get call then resolves both
 * providers and forwards the values to the static provide method. Callers that already hold the
 * values can use that method directly, and it refuses a null result from the module.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import norreTro.repository.NorreTroRepository;

/**
 * Supplies InitWebAuthAdditionalInfo from a DataLocker and a NorreTroRepository through
 * WebAuthAdditionalInfoModule. It shares its module class and parameter types with
 * UpdateWebAuthAdditionalInfoFactory.
 */
public final class InitWebAuthAdditionalInfoFactory implements Factory<InitWebAuthAdditionalInfo> {
    /**
     * The same module object serves every get call for the life of this factory.
     */
    private final WebAuthAdditionalInfoModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NorreTroRepository> norreTroRepositoryProvider;

    private InitWebAuthAdditionalInfoFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.dataLockerProvider = dataLockerProvider;
        this.norreTroRepositoryProvider = norreTroRepositoryProvider;
    }

    public static InitWebAuthAdditionalInfoFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<DataLocker> dataLockerProvider, Provider<NorreTroRepository> norreTroRepositoryProvider) {
        return new InitWebAuthAdditionalInfoFactory(webAuthAdditionalInfoModule, dataLockerProvider, norreTroRepositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
     * of this method never receives null.
     */
    public static InitWebAuthAdditionalInfo provideInitWebAuthAdditionalInfo(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, DataLocker dataLocker, NorreTroRepository norreTroRepository) {
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.provideInitWebAuthAdditionalInfo(dataLocker, norreTroRepository));
    }

    @Override
    public InitWebAuthAdditionalInfo get() {
        // Both providers are queried on every call, DataLocker first and then NorreTroRepository,
        // following Java's left-to-right argument order; nothing is cached here, so whether
        // repeated calls return one shared instance depends on the providers and the module.
        return provideInitWebAuthAdditionalInfo(this.module, this.dataLockerProvider.get(), this.norreTroRepositoryProvider.get());
    }
}
