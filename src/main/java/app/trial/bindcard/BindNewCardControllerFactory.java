/*
 * Builds a BindNewCardController for Dagger from seven dependency providers. create() only stores
 * the providers. Each get() resolves every one of them and passes the values, in a fixed order, to
 * provideController. That method delegates to BindNewCardModule.createController and rejects a
 * null result. The factory keeps no controller between calls, so any reuse of the controller
 * depends on how the caller wraps the factory.
 */
package app.trial.bindcard;

import com.zalmefen.data.container.Container;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.EditNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.InitNewCard;
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class BindNewCardControllerFactory implements Factory<BindNewCardController> {

    private final Provider<BaseControllerDependencies> controller;
    private final Provider<CoroutineContext> coroutineContext;
    private final Provider<UiUpdater> updater;
    private final Provider<EditNewCard> editNewCard;
    private final Provider<BindNewCard> bindNewCard;
    private final Provider<InitNewCard> initNewCard;
    /**
     * Same container type that BindNewCardContainerFactory produces and NewCardReducerFactory
     * consumes; whether the controller and reducer see one shared container depends on how the
     * component scopes that binding.
     */
    private final Provider<Container<List<BindNewCard.CardValidationError>>> container;

    /**
     * Private, so instances come only through create(), which forwards its arguments in the same
     * order.
     */
    private BindNewCardControllerFactory(Provider<BaseControllerDependencies> controller,
                                               Provider<CoroutineContext> coroutineContext,
                                               Provider<UiUpdater> updater,
                                               Provider<EditNewCard> editNewCard,
                                               Provider<BindNewCard> bindNewCard,
                                               Provider<InitNewCard> initNewCard,
                                               Provider<Container<List<BindNewCard.CardValidationError>>> container) {
        this.controller = controller;
        this.coroutineContext = coroutineContext;
        this.updater = updater;
        this.editNewCard = editNewCard;
        this.bindNewCard = bindNewCard;
        this.initNewCard = initNewCard;
        this.container = container;
    }

    public static BindNewCardControllerFactory create(Provider<BaseControllerDependencies> controller,
                                                    Provider<CoroutineContext> coroutineContext,
                                                    Provider<UiUpdater> updater,
                                                    Provider<EditNewCard> editNewCard,
                                                    Provider<BindNewCard> bindNewCard,
                                                    Provider<InitNewCard> initNewCard,
                                                    Provider<Container<List<BindNewCard.CardValidationError>>> container) {
        return new BindNewCardControllerFactory(controller, coroutineContext, updater, editNewCard, bindNewCard, initNewCard, container);
    }

    /**
     * Static entry point that can be called with already resolved values. Argument order must
     * match BindNewCardModule.createController, and a null return throws NullPointerException.
     */
    public static BindNewCardController provideController(BaseControllerDependencies controller,
                                                    CoroutineContext coroutineContext,
                                                    UiUpdater updater,
                                                    EditNewCard editNewCard,
                                                    BindNewCard bindNewCard,
                                                    InitNewCard initNewCard,
                                                    Container<List<BindNewCard.CardValidationError>> container) {
        return Preconditions.checkNotNullFromProvides(
                BindNewCardModule.createController(controller, coroutineContext, updater, editNewCard, bindNewCard, initNewCard, container));
    }

    @Override
    public BindNewCardController get() {
        // Calls every provider's get() in parameter order on each invocation, so an unscoped
        // provider hands each new controller a fresh dependency.
        return provideController(
                controller.get(),
                coroutineContext.get(),
                updater.get(),
                editNewCard.get(),
                bindNewCard.get(),
                initNewCard.get(),
                container.get()
        );
    }
}
