/*
 * Supplies a TaskFlowProvider by passing a RefreshTrigger to the module's createTaskChangeChannel.
 * The RefreshTrigger is fetched from the stored provider on each get(). The static
 * provideInteractor does the same work for callers that already hold both instances. A null result
 * from the module raises NullPointerException instead of being returned. The provider is asked
 * again on every get(), so any caching comes from how that provider is set up.
 */
package app.pelnevel;

import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskcard.state.RefreshTrigger;

public final class PelneVelInteractorFactory implements Factory<TaskFlowProvider> {
    private final PelneVelModule module;
    private final Provider<RefreshTrigger> interactorProvider;

    private PelneVelInteractorFactory(PelneVelModule module, Provider<RefreshTrigger> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static PelneVelInteractorFactory create(PelneVelModule module,
            Provider<RefreshTrigger> interactorProvider) {
        return new PelneVelInteractorFactory(module, interactorProvider);
    }

    public static TaskFlowProvider provideInteractor(PelneVelModule instance, RefreshTrigger interactor) {
        return Preconditions.checkNotNullFromProvides(instance.createTaskChangeChannel(interactor));
    }

    @Override
    public TaskFlowProvider get() {
        return provideInteractor(module, interactorProvider.get());
    }
}
