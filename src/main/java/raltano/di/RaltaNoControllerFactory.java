/*
 * Dagger factory producing RaltaNoController through the static RaltaNoModule.provideController.
 * It gathers seven inputs: shared controller dependencies, a coroutine context, a UI updater, the
 * three new card interactors for editing, uploading and initialising a card, and the container of
 * upload validation errors. create() stores the providers. get() resolves all seven in declaration
 * order and passes them to the static provideController, which throws instead of returning null.
 */
package raltano.di;

import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.EditNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.InitNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard;
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController;
import com.zalmefen.data.container.Container;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class RaltaNoControllerFactory implements Factory<RaltaNoController> {
    /**
     * Despite its name, this provider yields BaseControllerDependencies, not a controller.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<CoroutineContext> contextProvider;

    private final Provider<UiUpdater> updaterProvider;

    private final Provider<EditNewCard> editNewCardProvider;

    private final Provider<UploadNewCard> uploadNewCardProvider;

    private final Provider<InitNewCard> initNewCardProvider;

    /**
     * Carries a list of UploadNewCard.ValidationError values. NewCardReducerFactory takes a
     * provider of the same type, so the controller and the reducer see one container only if both
     * are given the same instance.
     */
    private final Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider;

    private RaltaNoControllerFactory(
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CoroutineContext> contextProvider, Provider<UiUpdater> updaterProvider,
            Provider<EditNewCard> editNewCardProvider,
            Provider<UploadNewCard> uploadNewCardProvider,
            Provider<InitNewCard> initNewCardProvider,
            Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider) {
        this.controllerProvider = controllerProvider; 
        this.contextProvider = contextProvider; 
        this.updaterProvider = updaterProvider; 
        this.editNewCardProvider = editNewCardProvider; 
        this.uploadNewCardProvider = uploadNewCardProvider; 
        this.initNewCardProvider = initNewCardProvider; 
        this.containerProvider = containerProvider; 
    }

    @Override
    public RaltaNoController get() {
        // Java evaluates the arguments left to right, so a provider that throws stops the call
        // before any later provider is resolved.
        return provideController(controllerProvider.get(), contextProvider.get(), updaterProvider.get(), editNewCardProvider.get(), uploadNewCardProvider.get(), initNewCardProvider.get(), containerProvider.get());
    }

    public static RaltaNoControllerFactory create(
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CoroutineContext> contextProvider, Provider<UiUpdater> updaterProvider,
            Provider<EditNewCard> editNewCardProvider,
            Provider<UploadNewCard> uploadNewCardProvider,
            Provider<InitNewCard> initNewCardProvider,
            Provider<Container<List<UploadNewCard.ValidationError>>> containerProvider) {
        return new RaltaNoControllerFactory(controllerProvider, contextProvider, updaterProvider, editNewCardProvider, uploadNewCardProvider, initNewCardProvider, containerProvider);
    }

    public static RaltaNoController provideController(
            BaseControllerDependencies controller, CoroutineContext context, UiUpdater updater,
            EditNewCard editNewCard, UploadNewCard uploadNewCard, InitNewCard initNewCard,
            Container<List<UploadNewCard.ValidationError>> container) {
        // Static, so the controller can be built from values that are already resolved without
        // creating a factory instance.
        return Preconditions.checkNotNullFromProvides(RaltaNoModule.provideController(controller, context, updater, editNewCard, uploadNewCard, initNewCard, container));
    }
}
