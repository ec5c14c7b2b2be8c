/*
 * Supplies an EditTaskGateway by passing a RepositoryDelegate to
 * EditTaskModule.editTaskRepository. The gateway type it returns is what the reducer, validator,
 * get, init, load, update and upload task factories in this package take from their providers.
 */
package app.di.editTask;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class EditTaskRepositoryFactory implements Factory<EditTaskGateway> {
    private final EditTaskModule editTaskModule;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private EditTaskRepositoryFactory(
            EditTaskModule editTaskModule,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.editTaskModule = editTaskModule;

        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static EditTaskRepositoryFactory create(EditTaskModule editTaskModule,
                                                   Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new EditTaskRepositoryFactory(editTaskModule, repositoryDelegateProvider);
    }

    /**
     * A null from editTaskRepository throws NullPointerException here.
     */
    public static EditTaskGateway provideEditTaskRepository(EditTaskModule editTaskModule, RepositoryDelegate repositoryDelegate) {

        return Preconditions.checkNotNullFromProvides(
                editTaskModule.editTaskRepository(repositoryDelegate));
    }

    @Override
    public EditTaskGateway get() {
        // Asks the delegate provider again on every call, so whether the gateway is reused depends
        // on scoping outside this class.
        return provideEditTaskRepository(editTaskModule, repositoryDelegateProvider.get());
    }
}
