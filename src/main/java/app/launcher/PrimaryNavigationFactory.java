/*
 * Builds a ClearPendingNavigationAction by handing a PendingNavigationActionRepository and a
 * DataLocker to LauncherNavigationModule.INSTANCE. SecondaryNavigationFactory and
 * TertiaryNavigationFactory take the same two inputs and call a different module method.
 */
package app.launcher;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Preconditions;

public final class PrimaryNavigationFactory implements dagger.internal.Factory<com.zalmefen.launcher.navigation.ClearPendingNavigationAction> {
    public static com.zalmefen.launcher.navigation.ClearPendingNavigationAction provide(com.zalmefen.launcher.navigation.PendingNavigationActionRepository repository, DataLocker locker) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so a caller never receives null from here.
        return Preconditions.checkNotNullFromProvides(LauncherNavigationModule.INSTANCE.provideClearPendingNavigationAction(repository, locker));
    }

    @Override
    public com.zalmefen.launcher.navigation.ClearPendingNavigationAction get() {
        // Both providers are asked again on every call, and nothing is cached in this class.
        return provide(repository.get(), locker.get());
    }

    private final dagger.internal.Provider<com.zalmefen.launcher.navigation.PendingNavigationActionRepository> repository;
    private final dagger.internal.Provider<DataLocker> locker;

    private PrimaryNavigationFactory(dagger.internal.Provider<com.zalmefen.launcher.navigation.PendingNavigationActionRepository> repository, dagger.internal.Provider<DataLocker> locker) {
        this.repository = repository;
        this.locker = locker;
    }
}
