/*
 * Creates InitTaskComplaint through TaskComplaintModule.provideInitTaskComplaint, giving it a
 * DataLocker and a TaskComplaintRepository. create() captures the module and the two providers.
 * get() pulls one value from each provider and routes them through the static
 * provideInitComplaint, which is where the null check happens.
 */
package taskcard.complaint.di;

import app.data.taskcomplaint.TaskComplaintRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.complaint.interactors.InitTaskComplaint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitTaskComplaintFactory implements Factory<InitTaskComplaint> {
    private final TaskComplaintModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskComplaintRepository> repositoryProvider;

    private InitTaskComplaintFactory(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        this.module = taskComplaintModule;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitTaskComplaintFactory create(TaskComplaintModule taskComplaintModule, Provider<DataLocker> dataLockerProvider, Provider<TaskComplaintRepository> repositoryProvider) {
        return new InitTaskComplaintFactory(taskComplaintModule, dataLockerProvider, repositoryProvider);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
     * The arguments themselves are passed on without any check.
     */
    public static InitTaskComplaint provideInitComplaint(TaskComplaintModule taskComplaintModule, DataLocker dataLocker, TaskComplaintRepository repository) {
        return Preconditions.checkNotNullFromProvides(taskComplaintModule.provideInitTaskComplaint(dataLocker, repository));
    }

    @Override
    public InitTaskComplaint get() {
        // Nothing is cached here: each call invokes the module method again, so having a single
        // shared instance depends on the caller wrapping this factory.
        return provideInitComplaint(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
