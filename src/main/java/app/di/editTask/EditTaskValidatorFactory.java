/*
 * Supplies a ChangeSignalInteractor by giving an EditTaskGateway to
 * EditTaskModule.changeSignalInteractor. The gateway is resolved from its provider on each get().
 */
package app.di.editTask;

import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class EditTaskValidatorFactory implements Factory<ChangeSignalInteractor> {
    private final EditTaskModule module;
    private final Provider<EditTaskGateway> repositoryProvider;

    private EditTaskValidatorFactory(EditTaskModule module, Provider<EditTaskGateway> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static EditTaskValidatorFactory create(EditTaskModule module, Provider<EditTaskGateway> repositoryProvider) {
        return new EditTaskValidatorFactory(module, repositoryProvider);
    }

    /**
     * Despite the method name, this returns the module's ChangeSignalInteractor, the same type
     * EditTaskPresenterFactoryBinding takes as its last dependency. A null result throws
     * NullPointerException.
     */
    public static ChangeSignalInteractor provideEditTaskValidator(EditTaskModule module, EditTaskGateway repository) {
        return Preconditions.checkNotNullFromProvides(
                module.changeSignalInteractor(repository));
    }

    @Override
    public ChangeSignalInteractor get() {
        return provideEditTaskValidator(module, repositoryProvider.get());
    }
}
