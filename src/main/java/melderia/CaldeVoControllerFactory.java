/*
 * Wires CaldeVoController for dependency injection. create() stores the module and one provider
 * per dependency. Each get() pulls one value from every provider and passes them through the
 * static provideCaldeVoController to the module's method of the same name. Callers that already
 * hold ready instances can call the static helper directly and skip providers. The module is the
 * only object shared between builds, and this class caches nothing, so whether repeated get()
 * calls yield the same controller is up to the module and the providers.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.ChangeCaldeVo;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetCurrentCard;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetOffer;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.InitCaldeVoEntity;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer;
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import app.draneZa.analytics.DraneZaAnalytics;

/**
 * Builds CaldeVoController from the module and nine providers. All nine dependency
 * types differ, so passing them in the wrong order fails to compile instead of miswiring silently.
 */
public final class CaldeVoControllerFactory implements Factory<CaldeVoController> {

    /**
     * The module builds the controller. The factory holds it for its whole lifetime and calls it
     * on every get().
     */
    private final CaldeVoModule module;
    /**
     * Supplies the BaseControllerDependencies that go first to the module method. The remaining
     * eight providers follow in the module's parameter order.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<ResourceProvider> dependencyProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<CaldeVoReducer> reducerProvider;
    private final Provider<InitCaldeVoEntity> entityProvider;
    private final Provider<GetOffer> offerProvider;
    private final Provider<GetCurrentCard> cardProvider;
    private final Provider<ChangeCaldeVo> protectionProvider;
    private final Provider<DraneZaAnalytics> analyticsProvider;

    /**
     * Private, so instances come only through create(). References are stored unchecked, so a null
     * provider surfaces as a NullPointerException only when get() dereferences it.
     */
    private CaldeVoControllerFactory(final CaldeVoModule module,
                                                   final Provider<BaseControllerDependencies> controllerProvider,
                                                   final Provider<ResourceProvider> dependencyProvider,
                                                   final Provider<CachedThreadPoolDispatcher> osProvider,
                                                   final Provider<CaldeVoReducer> reducerProvider,
                                                   final Provider<InitCaldeVoEntity> entityProvider,
                                                   final Provider<GetOffer> offerProvider,
                                                   final Provider<GetCurrentCard> cardProvider,
                                                   final Provider<ChangeCaldeVo> protectionProvider,
                                                   final Provider<DraneZaAnalytics> analyticsProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.dependencyProvider = dependencyProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.entityProvider = entityProvider;
        this.offerProvider = offerProvider;
        this.cardProvider = cardProvider;
        this.protectionProvider = protectionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Takes the module first and then the providers in the exact order the module method expects
     * its arguments.
     */
    public static CaldeVoControllerFactory create(final CaldeVoModule module,
            final Provider<BaseControllerDependencies> controllerProvider,
            final Provider<ResourceProvider> dependencyProvider,
            final Provider<CachedThreadPoolDispatcher> osProvider,
            final Provider<CaldeVoReducer> reducerProvider,
            final Provider<InitCaldeVoEntity> entityProvider,
            final Provider<GetOffer> offerProvider,
            final Provider<GetCurrentCard> cardProvider,
            final Provider<ChangeCaldeVo> protectionProvider,
            final Provider<DraneZaAnalytics> analyticsProvider) {
        return new CaldeVoControllerFactory(module, controllerProvider,
                dependencyProvider,
                osProvider,
                reducerProvider,
                entityProvider,
                offerProvider,
                cardProvider,
                protectionProvider,
                analyticsProvider);
    }

    /**
     * Builds one controller from already-resolved instances. Each argument is forwarded unchanged
     * and in this order to module.provideCaldeVoController.
     */
    public static CaldeVoController provideCaldeVoController(final CaldeVoModule module,
            final BaseControllerDependencies controllerDependencies,
            final ResourceProvider dependency,
            final CachedThreadPoolDispatcher os,
            final CaldeVoReducer reducer,
            final InitCaldeVoEntity initEntity,
            final GetOffer getOfferEntity,
            final GetCurrentCard getCurrentCard,
            final ChangeCaldeVo changeCaldeVo,
            final DraneZaAnalytics analytics) {
        // Throws NullPointerException if provideCaldeVoController returns null.
        return Preconditions.checkNotNullFromProvides(module.provideCaldeVoController(controllerDependencies, dependency, os,
                reducer,
                initEntity,
                getOfferEntity,
                getCurrentCard,
                changeCaldeVo,
                analytics));
    }

    @Override
    public CaldeVoController get() {
        // Java evaluates arguments left to right, so the BaseControllerDependencies provider is
        // asked first and the analytics provider last. If any get() throws, the providers after it
        // are never asked and no controller is built.
        return provideCaldeVoController(module,
                controllerProvider.get(),
                dependencyProvider.get(),
                osProvider.get(),
                reducerProvider.get(),
                entityProvider.get(),
                offerProvider.get(),
                cardProvider.get(),
                protectionProvider.get(),
                analyticsProvider.get());
    }
}
