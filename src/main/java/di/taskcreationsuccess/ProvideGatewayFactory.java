/*
 * Wraps the module's providePresenterFactory in a Dagger Factory. get() fetches the
 * EmptyStateReducer and passes it to the static provideGateway, which calls the module and rejects
 * a null result.
 */
package di.taskcreationsuccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import state.EmptyStateReducer;

public final class ProvideGatewayFactory
        implements Factory<TaskCreationSuccessPresenterFactory> {
    private final TaskCreationSuccessModule module;

    /**
     * In the component, this is the cached reducer provider, so the presenter factory and the
     * controller get the same reducer.
     */
    private final Provider<EmptyStateReducer> repositoryProvider;

    private ProvideGatewayFactory(
            final TaskCreationSuccessModule module,
            final Provider<EmptyStateReducer> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideGatewayFactory create(
            final TaskCreationSuccessModule module,
            final Provider<EmptyStateReducer> repositoryProvider) {
        return new ProvideGatewayFactory(module, repositoryProvider);
    }

    public static TaskCreationSuccessPresenterFactory provideGateway(
            final TaskCreationSuccessModule instance, final EmptyStateReducer repository) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(repository));
    }

    @Override
    public TaskCreationSuccessPresenterFactory get() {
        return provideGateway(module, repositoryProvider.get());
    }
}
