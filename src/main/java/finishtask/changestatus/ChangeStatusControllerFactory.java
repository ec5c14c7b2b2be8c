/*
 * Builds the change-status controller for Dagger. create stores the module and six providers, and
 * get() takes one value from each provider and passes them to provideChangeStatusController, which
 * asks the module's createChangeStatusController for the object. Nothing is cached here, so each
 * get() resolves all six providers again and calls the module again. checkNotNullFromProvides
 * turns a null from the module into a NullPointerException instead of returning it.
 */
package finishtask.changestatus;

import app.resources.ResourceProvider;

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors.GetWarningEnabled;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeStatusControllerFactory implements Factory<ChangeStatusController> {
    private final ChangeStatusModule component;

    /**
     * Holds the BaseControllerDependencies provider, which fills the first argument after the
     * module.
     */
    private final Provider<BaseControllerDependencies> controller;

    private final Provider<EditFinishingByCreator> editFinishingByCreator;

    private final Provider<FinishingByCreatorActions> presenter;

    private final Provider<GetWarningEnabled> getWarningEnabled;

    /**
     * Supplies the CachedThreadPoolDispatcher, which is passed fifth to the module method.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<ResourceProvider> settings;

    private ChangeStatusControllerFactory(ChangeStatusModule module, Provider<BaseControllerDependencies> controller, Provider<EditFinishingByCreator> editFinishingByCreator, Provider<FinishingByCreatorActions> presenter, Provider<GetWarningEnabled> getWarningEnabled, Provider<CachedThreadPoolDispatcher> osProvider, Provider<ResourceProvider> settings) {
        this.component = module;
        this.controller = controller;
        this.editFinishingByCreator = editFinishingByCreator;
        this.presenter = presenter;
        this.getWarningEnabled = getWarningEnabled;
        this.osProvider = osProvider;
        this.settings = settings;
    }

    @Override
    public ChangeStatusController get() {
        // All seven parameter types differ, so an argument in the wrong place fails to compile
        // instead of silently wiring the wrong value.
        return provideChangeStatusController(component, controller.get(), editFinishingByCreator.get(), presenter.get(), getWarningEnabled.get(), osProvider.get(), settings.get());
    }

    /**
     * Only stores its arguments and reads no provider, so a provider that fails shows up only on
     * the first get().
     */
    public static ChangeStatusControllerFactory create(ChangeStatusModule module, Provider<BaseControllerDependencies> controller, Provider<EditFinishingByCreator> editFinishingByCreator, Provider<FinishingByCreatorActions> presenter, Provider<GetWarningEnabled> getWarningEnabled, Provider<CachedThreadPoolDispatcher> osProvider, Provider<ResourceProvider> settings) {
        return new ChangeStatusControllerFactory(module, controller, editFinishingByCreator, presenter, getWarningEnabled, osProvider, settings);
    }

    /**
     * Can be called directly with values that are already resolved, skipping the providers. The
     * module must be non-null because its method is called on it.
     */
    public static ChangeStatusController provideChangeStatusController(ChangeStatusModule instance, BaseControllerDependencies controller, EditFinishingByCreator editFinishingByCreator, FinishingByCreatorActions presenter, GetWarningEnabled getWarningEnabled, CachedThreadPoolDispatcher osProvider, ResourceProvider settings) {
        return Preconditions.checkNotNullFromProvides(instance.createChangeStatusController(controller, editFinishingByCreator, presenter, getWarningEnabled, osProvider, settings));
    }
}
