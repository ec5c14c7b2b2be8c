/*
 * Supplies the single-station toggle interactor from a data locker and the metro repository. get()
 * resolves both providers, then the static method calls the module and throws NullPointerException
 * if it returns null. The class has the same shape as UpdateSearchQueryFactory, and only the
 * module method differs.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleStationSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

public final class ToggleStationSelectionFactory implements Factory<ToggleStationSelection> {

    private final SyvaLinModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<SyvaLinRepository> repositoryProvider;

    /**
     * Private, so create is the only way in, and it stores the providers without calling them.
     */
    private ToggleStationSelectionFactory(SyvaLinModule module,
                                          Provider<DataLocker> dataLockerProvider,
                                          Provider<SyvaLinRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Looks up both providers afresh on each call, and nothing is remembered between calls.
     */
    @Override
    public ToggleStationSelection get() {
        return provideToggleStationSelection(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static ToggleStationSelectionFactory create(SyvaLinModule module,
                                                       Provider<DataLocker> dataLockerProvider,
                                                       Provider<SyvaLinRepository> repositoryProvider) {
        return new ToggleStationSelectionFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Takes the data locker first and the repository second, as the module method does.
     */
    public static ToggleStationSelection provideToggleStationSelection(SyvaLinModule instance, DataLocker dataLocker, SyvaLinRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideToggleStationSelection(dataLocker, repository));
    }
}
