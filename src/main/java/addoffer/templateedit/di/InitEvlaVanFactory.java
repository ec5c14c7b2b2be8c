/*
 * Provides InitEvlaVan by resolving a DataLocker and an EvlaVanRepository and passing them to
 * module.provideInitEvlaVan. The factory holds only the module and the two providers, so building
 * it is cheap and has no side effects until get() is called.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.InitEvlaVan;
import com.zalmefen.data.repositories.DataLocker;
import evlaVan.EvlaVanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitEvlaVan from the module. It takes the same DataLocker and
 * EvlaVanRepository inputs as the reducer and update factories.
 */
public final class InitEvlaVanFactory implements Factory<InitEvlaVan> {
    private final EvlaVanModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<EvlaVanRepository> templateRepositoryProvider;

    private InitEvlaVanFactory(
            EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    public static InitEvlaVanFactory create(EvlaVanModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EvlaVanRepository> templateRepositoryProvider) {
        return new InitEvlaVanFactory(module, dataLockerProvider, templateRepositoryProvider);
    }

    /**
     * Shares its name with the module method it calls; a null result from that method raises a
     * NullPointerException rather than being returned.
     */
    public static InitEvlaVan provideInitEvlaVan(
            EvlaVanModule module, DataLocker dataLocker,
            EvlaVanRepository templateRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideInitEvlaVan(dataLocker, templateRepository));
    }

    @Override
    public InitEvlaVan get() {
        // Both providers are called on every invocation, so each call gives a fresh InitEvlaVan
        // unless the module itself returns a shared one.
        return provideInitEvlaVan(module, dataLockerProvider.get(), templateRepositoryProvider.get());
    }
}
