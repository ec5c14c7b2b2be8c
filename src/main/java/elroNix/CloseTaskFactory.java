/*
 * Produces a CloseTask by resolving a SendCloseTaskReason and a GetSelectedReasonType from their
 * providers and handing both to the module's provideCloseTask. Instances come from the static
 * create method. get delegates to the static provideCloseTask, which callers holding concrete
 * arguments can use without an instance. Each get call resolves both providers afresh and keeps
 * nothing.
 */
package elroNix;

import com.zalmefen.network.interactors.tasks.SendCloseTaskReason;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskFactory implements Factory<CloseTask> {
    private final CloseTaskModule module;
    private final Provider<SendCloseTaskReason> sendCloseTaskReasonProvider;
    private final Provider<GetSelectedReasonType> getSelectedReasonTypeProvider;

    private CloseTaskFactory(CloseTaskModule module, Provider<SendCloseTaskReason> sendCloseTaskReasonProvider, Provider<GetSelectedReasonType> getSelectedReasonTypeProvider) {
        this.module = module;
        this.sendCloseTaskReasonProvider = sendCloseTaskReasonProvider;
        this.getSelectedReasonTypeProvider = getSelectedReasonTypeProvider;
    }

    public static CloseTaskFactory create(CloseTaskModule module, Provider<SendCloseTaskReason> sendCloseTaskReasonProvider, Provider<GetSelectedReasonType> getSelectedReasonTypeProvider) {
        return new CloseTaskFactory(module, sendCloseTaskReasonProvider, getSelectedReasonTypeProvider);
    }

    public static CloseTask provideCloseTask(CloseTaskModule module, SendCloseTaskReason sendCloseTaskReason, GetSelectedReasonType getSelectedReasonType) {
        // A null result from the module makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(module.provideCloseTask(sendCloseTaskReason, getSelectedReasonType));
    }

    @Override
    public CloseTask get() {
        // The reason sender is resolved before the selected-reason lookup, and a failure in either
        // provider propagates out of get.
        return provideCloseTask(this.module, this.sendCloseTaskReasonProvider.get(), this.getSelectedReasonTypeProvider.get());
    }
}
