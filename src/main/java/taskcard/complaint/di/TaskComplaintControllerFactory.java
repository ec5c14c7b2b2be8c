/*
 * Assembles the TaskComplaintController by resolving nine providers: the controller base
 * dependencies, the dispatcher, the reducer, four complaint interactors, an EventHandler and
 * CreateComplaint. It hands these, together with the module, to
 * TaskComplaintModule.provideController. The providers are fixed at create() and only read in
 * get(), which resolves them all and forwards to the static provideTaskComplaintController for the
 * null check. Building a controller therefore triggers creation of every dependency that its
 * provider has not already memoized.
 */
package taskcard.complaint.di;

import analytics.core.EventHandler;
import com.zalmefen.network.interactors.complaints.CreateComplaint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.complaint.interactors.GetComplaintReasonInfo;
import com.zalmefen.taskCardImpl.features.complaint.interactors.InitTaskComplaint;
import com.zalmefen.taskCardImpl.features.complaint.interactors.LoadTaskComplaintReasons;
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer;
import com.zalmefen.taskCardImpl.features.complaint.interactors.UpdateReason;
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds one provider per controller argument, in the same order as the parameters of
 * provideController.
 */
public final class TaskComplaintControllerFactory implements Factory<TaskComplaintController> {
    private final TaskComplaintModule module;
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<TaskComplaintReducer> reducerProvider;
    private final Provider<LoadTaskComplaintReasons> reasonsProvider;
    private final Provider<UpdateReason> updateReasonProvider;
    private final Provider<EventHandler> settingsProvider;
    private final Provider<InitTaskComplaint> initComplaintProvider;
    private final Provider<GetComplaintReasonInfo> reasonInfoProvider;
    private final Provider<CreateComplaint> createComplaintProvider;

    /**
     * Private, so instances come only from create(). The constructor just stores references and
     * resolves nothing.
     */
    private TaskComplaintControllerFactory(TaskComplaintModule taskComplaintModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<TaskComplaintReducer> reducerProvider, Provider<LoadTaskComplaintReasons> reasonsProvider, Provider<UpdateReason> updateReasonProvider, Provider<EventHandler> settingsProvider, Provider<InitTaskComplaint> initComplaintProvider, Provider<GetComplaintReasonInfo> reasonInfoProvider, Provider<CreateComplaint> createComplaintProvider) {
        this.module = taskComplaintModule;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.reasonsProvider = reasonsProvider;
        this.updateReasonProvider = updateReasonProvider;
        this.settingsProvider = settingsProvider;
        this.initComplaintProvider = initComplaintProvider;
        this.reasonInfoProvider = reasonInfoProvider;
        this.createComplaintProvider = createComplaintProvider;
    }

    /**
     * Parameter order is positional and must match the component's call. Because every provider
     * type differs, a mismatch fails to compile rather than wiring the wrong dependency without
     * notice.
     */
    public static TaskComplaintControllerFactory create(TaskComplaintModule taskComplaintModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<TaskComplaintReducer> reducerProvider, Provider<LoadTaskComplaintReasons> reasonsProvider, Provider<UpdateReason> updateReasonProvider, Provider<EventHandler> settingsProvider, Provider<InitTaskComplaint> initComplaintProvider, Provider<GetComplaintReasonInfo> reasonInfoProvider, Provider<CreateComplaint> createComplaintProvider) {
        return new TaskComplaintControllerFactory(taskComplaintModule, controllerProvider, osProvider, reducerProvider, reasonsProvider, updateReasonProvider, settingsProvider, initComplaintProvider, reasonInfoProvider, createComplaintProvider);
    }

    /**
     * Lets callers build a controller from values that are already resolved, without going through
     * providers. The arguments are passed to provideController unchanged and without checks.
     */
    public static TaskComplaintController provideTaskComplaintController(
            TaskComplaintModule taskComplaintModule, BaseControllerDependencies baseControllerDependencies,
            CachedThreadPoolDispatcher os, TaskComplaintReducer reducer, LoadTaskComplaintReasons reasons,
            UpdateReason updateReason,
            EventHandler settings,
            InitTaskComplaint initComplaint,
            GetComplaintReasonInfo reasonInfo,
            CreateComplaint createComplaint) {
        // checkNotNullFromProvides throws NullPointerException if provideController returns null,
        // so get() never returns null.
        return Preconditions.checkNotNullFromProvides(taskComplaintModule.provideController(baseControllerDependencies, os, reducer, reasons, updateReason, settings, initComplaint, reasonInfo, createComplaint));
    }

    @Override
    public TaskComplaintController get() {
        // Resolves the providers left to right in argument order; the first provider that throws
        // stops construction before the later ones are queried. Repeated calls build a new
        // controller each time unless the factory is wrapped, as the component does with
        // DoubleCheck.
        return provideTaskComplaintController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), reasonsProvider.get(), updateReasonProvider.get(), settingsProvider.get(), initComplaintProvider.get(), reasonInfoProvider.get(), createComplaintProvider.get());
    }
}
