/*
 * Builds the FinishingByCreatorGateway from two network interactors, GetTaskUndoneReasons and
 * GetTask, by passing them to the module's createFinishingByCreatorGateway.
 * InitFinishingByCreatorFactory takes this gateway type, so task data and undone reasons enter the
 * finishing flow through the result.
 */
package app.pellerix.di;

import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import finishTask.finishingByCreator.data.FinishingByCreatorGateway;

public final class TaskFinishingInfoFactory implements Factory<FinishingByCreatorGateway> {
    
    private final FinishingByCreatorModule module;
    
    /**
     * Supplies the undone-reasons lookup, passed first to the module.
     */
    private final Provider<GetTaskUndoneReasons> undoneReasonsProvider;
    
    /**
     * Supplies the GetTask interactor, passed second.
     */
    private final Provider<GetTask> taskProvider;
    
    private TaskFinishingInfoFactory(FinishingByCreatorModule module,
                                     Provider<GetTaskUndoneReasons> undoneReasonsProvider,
                                     Provider<GetTask> taskProvider) {
        this.module = module;
        this.undoneReasonsProvider = undoneReasonsProvider;
        this.taskProvider = taskProvider;
    }
    
    public static TaskFinishingInfoFactory create(FinishingByCreatorModule module, Provider<GetTaskUndoneReasons> undoneReasonsProvider,
                                                  Provider<GetTask> taskProvider) {
        return new TaskFinishingInfoFactory(module, undoneReasonsProvider,
            taskProvider);
    }
    
    /**
     * Reasons come before the task in the module call, matching the field order; a null module
     * result throws NullPointerException.
     */
    public static FinishingByCreatorGateway provideTaskFinishingInfo(FinishingByCreatorModule instance,
                                                                     GetTaskUndoneReasons undoneReasons,
                                                                     GetTask task) {
        return Preconditions.checkNotNullFromProvides(instance.createFinishingByCreatorGateway(undoneReasons, task));
    }
    
    @Override
    public FinishingByCreatorGateway get() {
        // Both interactors are fetched on every call, so each gateway is built from whatever those
        // providers return at that moment.
        return provideTaskFinishingInfo(module, undoneReasonsProvider.get(), taskProvider.get());
    }
}
