/*
 * Supplies a SavePendingNavigationAction that LauncherNavigationModule.INSTANCE builds from a
 * PendingNavigationActionRepository and a DataLocker. It follows the same provider-then-module
 * path as the other two launcher factories.
 */
package app.launcher;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Preconditions;

public final class TertiaryNavigationFactory implements dagger.internal.Factory<com.zalmefen.launcher.navigation.SavePendingNavigationAction> {
    public static com.zalmefen.launcher.navigation.SavePendingNavigationAction provide(com.zalmefen.launcher.navigation.PendingNavigationActionRepository repository, DataLocker locker) {
        // A null from provideSavePendingNavigationAction makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(LauncherNavigationModule.INSTANCE.provideSavePendingNavigationAction(repository, locker));
    }

    @Override
    public com.zalmefen.launcher.navigation.SavePendingNavigationAction get() {
        return provide(repository.get(), locker.get());
    }

    private final dagger.internal.Provider<com.zalmefen.launcher.navigation.PendingNavigationActionRepository> repository;
    private final dagger.internal.Provider<DataLocker> locker;

    /**
     * Stores the two providers without calling them, so nothing is resolved until get() runs.
     */
    private TertiaryNavigationFactory(dagger.internal.Provider<com.zalmefen.launcher.navigation.PendingNavigationActionRepository> repository, dagger.internal.Provider<DataLocker> locker) {
        this.repository = repository;
        this.locker = locker;
    }
}
