/*
 * Supplies UserComplaintController by resolving six providers and passing their values, together
 * with the module, to provideUserComplaintController. The static create only records the
 * providers. On every call, get resolves all six in a fixed order (reducer, dispatcher, controller
 * dependencies, CreateComplaint, InitUserComplaint, UpdateUserComplaint) and then calls the static
 * provideController, which throws if the module returns null.
 */
package app.complaint.di;

import com.zalmefen.network.interactors.complaints.CreateComplaint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint;
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer;
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController;

/**
 * <p>Factory of {@link com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController}</p>
 */
public final class UserComplaintControllerFactory implements dagger.internal.Factory<UserComplaintController> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<UserComplaintReducer> reducerProvider;

    private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * The component passes its presentationControllerProvider here, and the value reaches the
     * module through the parameter named controller.
     */
    private final dagger.internal.Provider<BaseControllerDependencies> controllerProvider;

    private final dagger.internal.Provider<CreateComplaint> createComplaintProvider;

    private final dagger.internal.Provider<InitUserComplaint> initComplaintProvider;

    private final dagger.internal.Provider<UpdateUserComplaint> updateComplaintProvider;

    /**
     * Every provider parameter has a distinct generic type, so passing two of them in swapped
     * positions would not compile.
     */
    private UserComplaintControllerFactory(UserComplaintModule module,
                                           dagger.internal.Provider<UserComplaintReducer> reducerProvider,
                                           dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
                                           dagger.internal.Provider<BaseControllerDependencies> controllerProvider,
                                           dagger.internal.Provider<CreateComplaint> createComplaintProvider,
                                           dagger.internal.Provider<InitUserComplaint> initComplaintProvider,
                                           dagger.internal.Provider<UpdateUserComplaint> updateComplaintProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.osProvider = osProvider;
        this.controllerProvider = controllerProvider;
        this.createComplaintProvider = createComplaintProvider;
        this.initComplaintProvider = initComplaintProvider;
        this.updateComplaintProvider = updateComplaintProvider;
    }

    /**
     * The component calls this with memoized reducer and interactor providers, so those values are
     * shared. The three AppComponent-backed providers are queried afresh whenever get runs.
     */
    public static UserComplaintControllerFactory create(UserComplaintModule module,
                                                        dagger.internal.Provider<UserComplaintReducer> reducerProvider,
                                                        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
                                                        dagger.internal.Provider<BaseControllerDependencies> controllerProvider,
                                                        dagger.internal.Provider<CreateComplaint> createComplaintProvider,
                                                        dagger.internal.Provider<InitUserComplaint> initComplaintProvider,
                                                        dagger.internal.Provider<UpdateUserComplaint> updateComplaintProvider) {
        return new UserComplaintControllerFactory(module, reducerProvider, osProvider, controllerProvider, createComplaintProvider, initComplaintProvider, updateComplaintProvider);
    }

    /**
     * Static so that a controller can be built from already-resolved values without a factory. The
     * null check covers the module's result, not the arguments.
     */
    public static UserComplaintController provideController(UserComplaintModule module, UserComplaintReducer reducer, CachedThreadPoolDispatcher os, BaseControllerDependencies controller, CreateComplaint createComplaint, InitUserComplaint initUserComplaint, UpdateUserComplaint updateUserComplaint) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserComplaintController(reducer, os, controller, createComplaint, initUserComplaint, updateUserComplaint));
    }

    @Override
    public UserComplaintController get() {
        // Java evaluates arguments left to right, so if one provider throws, the later providers
        // are never called. The result is not cached.
        return provideController(module, reducerProvider.get(), osProvider.get(), controllerProvider.get(), createComplaintProvider.get(), initComplaintProvider.get(), updateComplaintProvider.get());
    }
}
