/*
 * Wraps the module's createReducer in a Dagger Factory. It takes no inputs and turns a null result
 * from the module into a NullPointerException.
 */
package di.taskcreationsuccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import state.EmptyStateReducer;

public final class ProvideRepositoryFactory implements Factory<EmptyStateReducer> {
    private final TaskCreationSuccessModule module;

    private ProvideRepositoryFactory(final TaskCreationSuccessModule module) {
        this.module = module;
    }

    public static ProvideRepositoryFactory create(final TaskCreationSuccessModule module) {
        return new ProvideRepositoryFactory(module);
    }

    public static EmptyStateReducer provideRepository(final TaskCreationSuccessModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createReducer());
    }

    @Override
    public EmptyStateReducer get() {
        // Calls the module each time; the single shared reducer comes from the DoubleCheck wrapper
        // in the component.
        return provideRepository(module);
    }
}
