/*
 * Builds SetProgressForPhoneScreenIxsaRa from the lock and the wizard repository. create captures
 * the two providers, and get() resolves them and calls the static method, which delegates to the
 * module and rejects null. Each get() produces a new interactor, so sharing depends on the caller
 * memoizing this factory.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.SetProgressForPhoneScreenIxsaRa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetProgressForPhoneScreenFactory implements Factory<SetProgressForPhoneScreenIxsaRa> {
    private final IxsaRaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<IxsaRaRepository> ixsaRaRepositoryProvider;

    private SetProgressForPhoneScreenFactory(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.ixsaRaRepositoryProvider = ixsaRaRepositoryProvider;
    }

    public static SetProgressForPhoneScreenFactory create(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider) {
        return new SetProgressForPhoneScreenFactory(
                module,
                dataLockerProvider,
                ixsaRaRepositoryProvider);
    }

    /**
     * The module method it calls is named provideSetProgressForPhoneScreen, without the suffix. A
     * null return throws NullPointerException through checkNotNullFromProvides.
     */
    public static SetProgressForPhoneScreenIxsaRa provideSetProgressForPhoneScreenIxsaRa(
            IxsaRaModule module,
            DataLocker dataLocker,
            IxsaRaRepository ixsaRaRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSetProgressForPhoneScreen(dataLocker, ixsaRaRepository));
    }

    @Override
    public SetProgressForPhoneScreenIxsaRa get() {
        // Resolves the lock and then the wizard repository; in the component that repository is
        // memoized, so every interactor built here sees the same instance.
        return provideSetProgressForPhoneScreenIxsaRa(
                module,
                dataLockerProvider.get(),
                ixsaRaRepositoryProvider.get());
    }
}
