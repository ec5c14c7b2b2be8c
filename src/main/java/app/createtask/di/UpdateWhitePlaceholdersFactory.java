/*
 * Dagger factory that supplies an UpdateWhitePlaceholders by giving a DataLocker and a
 * PlaceholdersRepository to the module's updateWhitePlaceholders method. create binds the module
 * and both providers. get resolves the locker, then the repository, and delegates to the static
 * provideUpdateWhitePlaceholders, which can also be called directly when both values are at hand.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.UpdateWhitePlaceholders;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.PlaceholdersRepository;

public final class UpdateWhitePlaceholdersFactory implements Factory<UpdateWhitePlaceholders> {
    private final TelroVanCreatingModule module;

    /**
     * The same DataLocker type is taken by the reducer and task-loading factories; whether they
     * share one instance is decided by the provider passed to create.
     */
    private final Provider<DataLocker> lockerProvider;

    private final Provider<PlaceholdersRepository> placeholdersProvider;

    private UpdateWhitePlaceholdersFactory(TelroVanCreatingModule module,
                                           Provider<DataLocker> lockerProvider,
                                           Provider<PlaceholdersRepository> placeholdersProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.placeholdersProvider = placeholdersProvider;
    }

    @Override
    public UpdateWhitePlaceholders get() {
        // Each call resolves both providers and calls the module again; no instance is kept
        // between calls.
        return provideUpdateWhitePlaceholders(
                module, lockerProvider.get(), placeholdersProvider.get());
    }

    public static UpdateWhitePlaceholdersFactory create(
            TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<PlaceholdersRepository> placeholdersProvider) {
        return new UpdateWhitePlaceholdersFactory(module, lockerProvider, placeholdersProvider);
    }

    public static UpdateWhitePlaceholders provideUpdateWhitePlaceholders(
            TelroVanCreatingModule instance,
            DataLocker locker,
            PlaceholdersRepository placeholdersRepository) {
        // A null from the module is turned into a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.updateWhitePlaceholders(locker, placeholdersRepository));
    }
}
