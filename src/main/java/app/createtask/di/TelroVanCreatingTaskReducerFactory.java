/*
 * Dagger factory that supplies a TelroVanCreatingTaskReducer, assembled by the module's reducer
 * method from a DataLocker, a TaskRepository and a PlaceholdersRepository. create captures the
 * module and the three providers. Each get resolves them in field order and passes the results to
 * the static provideTelroVanCreatingTaskReducer, whose not-null check guards the value before it
 * is injected.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.TelroVanCreatingTaskReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repositories.PlaceholdersRepository;
import repositories.TaskRepository;

public final class TelroVanCreatingTaskReducerFactory
        implements Factory<TelroVanCreatingTaskReducer> {
    private final TelroVanCreatingModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Its value goes to the reducer's second parameter and the placeholders value to the third;
     * the two types differ, so swapping them would not compile.
     */
    private final Provider<TaskRepository> repositoryProvider;

    private final Provider<PlaceholdersRepository> placeholdersProvider;

    private TelroVanCreatingTaskReducerFactory(TelroVanCreatingModule module,
                                                 Provider<DataLocker> lockerProvider,
                                                 Provider<TaskRepository> repositoryProvider,
                                                 Provider<PlaceholdersRepository> placeholdersProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.placeholdersProvider = placeholdersProvider;
    }

    @Override
    public TelroVanCreatingTaskReducer get() {
        // Every call asks all three providers again and makes a new module call, so this factory
        // keeps no reducer of its own.
        return provideTelroVanCreatingTaskReducer(
                module, lockerProvider.get(), repositoryProvider.get(), placeholdersProvider.get());
    }

    public static TelroVanCreatingTaskReducerFactory create(
            TelroVanCreatingModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskRepository> repositoryProvider,
            Provider<PlaceholdersRepository> placeholdersProvider) {
        return new TelroVanCreatingTaskReducerFactory(
                module, lockerProvider, repositoryProvider, placeholdersProvider);
    }

    public static TelroVanCreatingTaskReducer provideTelroVanCreatingTaskReducer(
            TelroVanCreatingModule instance,
            DataLocker locker,
            TaskRepository taskRepository,
            PlaceholdersRepository placeholdersRepository) {
        // Throws NullPointerException when the module's reducer method returns null.
        return Preconditions.checkNotNullFromProvides(instance.reducer(locker, taskRepository, placeholdersRepository));
    }
}
