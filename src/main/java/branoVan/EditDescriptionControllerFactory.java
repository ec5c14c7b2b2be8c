/*
 * Builds EditDescriptionController instances by resolving five dependencies from their providers
 * and passing them, together with the stored EditDescriptionModule, to the module's
 * provideController method. create only stores the module and the providers. No dependency is
 * resolved until get runs, and every get call resolves all five providers again and asks the
 * module for a fresh result. The static provideController lets a caller that already holds the
 * dependencies reach the same module method without any providers.
 */
package branoVan;

import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer;
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.UpdateDescription;
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionController;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditDescriptionControllerFactory implements Factory<EditDescriptionController> {
    private final EditDescriptionModule module;

    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<EditDescriptionReducer> reducerProvider;

    private final Provider<AddOfferPresenter> mainPresenterProvider;

    private final Provider<UpdateDescription> updateProvider;

    /**
     * Private, so instances come only through create. The arguments are stored as given, with no
     * null checks at this point.
     */
    private EditDescriptionControllerFactory(EditDescriptionModule editDescriptionModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<EditDescriptionReducer> reducerProvider, Provider<AddOfferPresenter> mainPresenterProvider, Provider<UpdateDescription> updateProvider) {
        this.module = editDescriptionModule;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.mainPresenterProvider = mainPresenterProvider;
        this.updateProvider = updateProvider;
    }

    public static EditDescriptionControllerFactory create(EditDescriptionModule editDescriptionModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<EditDescriptionReducer> reducerProvider, Provider<AddOfferPresenter> mainPresenterProvider, Provider<UpdateDescription> updateProvider) {
        return new EditDescriptionControllerFactory(editDescriptionModule, controllerProvider, osProvider, reducerProvider, mainPresenterProvider, updateProvider);
    }

    /**
     * Both entry points end here: get forwards its resolved values to this method, so a controller
     * is always produced through the same module call whether providers or plain instances are
     * supplied.
     */
    public static EditDescriptionController provideController(EditDescriptionModule editDescriptionModule, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, EditDescriptionReducer editDescriptionReducer, AddOfferPresenter addOfferPresenter, UpdateDescription updateDescription) {
        return Preconditions.e(editDescriptionModule.provideController(baseControllerDependencies, cachedThreadPoolDispatcher, editDescriptionReducer, addOfferPresenter, updateDescription));
    }

    @Override
    public EditDescriptionController get() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // controller dependencies, dispatcher, reducer, presenter, update interactor. If one
        // provider throws, the ones after it are never called.
        return provideController(this.module, this.controllerProvider.get(), this.osProvider.get(), this.reducerProvider.get(), this.mainPresenterProvider.get(), this.updateProvider.get());
    }
}
