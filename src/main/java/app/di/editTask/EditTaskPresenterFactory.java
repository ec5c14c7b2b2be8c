/*
 * Supplies the presentation-layer EditTaskPresenterFactory by handing an EditTaskReducer, a
 * ResourceProvider and a DateFormatter to EditTaskModule.editTaskPresenter. The three dependencies
 * stay behind providers until get(), which resolves each one and then delegates to the static
 * provide method. The constructor is private, so instances come only from create.
 */
package app.di.editTask;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * Shares its simple name with the bound type
 * com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory, which is why that type is always
 * written fully qualified in this file.
 */
public final class EditTaskPresenterFactory implements Factory<com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory> {
    private final EditTaskModule module;
    private final Provider<EditTaskReducer> reducerProvider;
    /**
     * Despite its name, this yields the ResourceProvider, which is passed as the module method's
     * second argument.
     */
    private final Provider<ResourceProvider> stateMapperProvider;

    /**
     * Yields the DateFormatter that goes third to editTaskPresenter; provideEditTaskPresenter
     * names that value validator.
     */
    private final Provider<DateFormatter> analyticsProvider;

    private EditTaskPresenterFactory(EditTaskModule module, Provider<EditTaskReducer> reducerProvider,
                                    Provider<ResourceProvider> stateMapperProvider, Provider<DateFormatter> analyticsProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.stateMapperProvider = stateMapperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static EditTaskPresenterFactory create(EditTaskModule module, Provider<EditTaskReducer> reducerProvider,
                                                  Provider<ResourceProvider> stateMapperProvider, Provider<DateFormatter> analyticsProvider) {
        return new EditTaskPresenterFactory(module, reducerProvider, stateMapperProvider, analyticsProvider);
    }

    /**
     * The arguments line up with editTaskPresenter by position: reducer, ResourceProvider,
     * DateFormatter. A null result throws NullPointerException.
     */
    public static com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory provideEditTaskPresenter(EditTaskModule module, EditTaskReducer reducer,
                                                                                                        ResourceProvider stateMapper, DateFormatter validator) {
        return Preconditions.checkNotNullFromProvides(
                module.editTaskPresenter(reducer, stateMapper, validator));
    }

    @Override
    public com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory get() {
        // Resolves the three providers left to right on every call; nothing is cached here.
        return provideEditTaskPresenter(module, reducerProvider.get(), stateMapperProvider.get(), analyticsProvider.get());
    }

}
