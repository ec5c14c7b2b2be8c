/*
 * Assembles a DrawerController from 17 dependencies by handing them, in a fixed order, to the
 * static DrawerModule.provideDrawerController. The constructor stores one Provider per dependency,
 * and each get() resolves every provider once and forwards the results through newInstance.
 * Several inputs are the products of sibling factories in this package: DrawerReducerFactory,
 * ProfileChangedSubscriptionFactory, UpdateDrawerFactory, InitDrawerFactory,
 * NavigationInteractorFactory and TrialInfoSubscriptionFactory make the DrawerReducer,
 * GetProfileChangedSubscription, UpdateDrawer, InitDrawer, ObserveCurrentScreenChanges and
 * GetTrialInfoSubscription it takes. Nothing is built at construction time, so a failing provider
 * only fails when get() runs.
 */
package app.navigationmenu.di;

import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetProfileChangedSubscription;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetTrialInfoSubscription;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.InitDrawer;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveMessagesNumber;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveNotificationsNumber;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.UpdateDrawer;
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter;

public final class DrawerControllerFactory implements dagger.internal.Factory<DrawerController> {
    /**
     * This static entry skips the providers, so a caller holding ready-made objects, such as a
     * test, can call it directly. Arguments go to provideDrawerController by position, and the
     * parameter names here do not follow their types: settings is an EventHandler,
     * profileRepository a SupportChatManager and eventBus an AppSettings. Match by type when
     * editing.
     */
    public static DrawerController newInstance(com.zalmefen.presentation.controller.BaseControllerDependencies controller, DrawerReducer reducer, DrawerComponent.Builder stateHolder, GetProfileChangedSubscription profileChangedSubscription, UpdateDrawer updateDrawer, com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView navigationMenuPresenter, NavigationMenuRouter router, InitDrawer initDrawer, com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges drawerInteractor, GetTrialInfoSubscription trialInfoSubscription, com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator drawerInteractorB, com.zalmefen.os.CachedThreadPoolDispatcher platformInfo, ObserveNotificationsNumber observeNotificationsNumber, ObserveMessagesNumber observeMessagesNumber, analytics.core.EventHandler settings, supportchat.SupportChatManager profileRepository, app.prefs.AppSettings eventBus) {
        // checkNotNullFromProvides turns a null DrawerController from the module into a
        // NullPointerException right here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideDrawerController(controller, reducer, stateHolder, profileChangedSubscription, updateDrawer, navigationMenuPresenter, router, initDrawer, drawerInteractor, trialInfoSubscription, drawerInteractorB, platformInfo, observeNotificationsNumber, observeMessagesNumber, settings, profileRepository, eventBus));
    }

    /**
     * Each call resolves all 17 providers left to right, in field order, and asks the module
     * again. Whether the dependencies inside are fresh or shared depends on each provider's own
     * scoping, not on this class.
     */
    @Override
    public DrawerController get() {
        return newInstance(controller.get(), reducer.get(), stateHolder.get(), profileChangedSubscription.get(), updateDrawer.get(), navigationMenuPresenter.get(), router.get(), initDrawer.get(), drawerInteractor.get(), trialInfoSubscription.get(), drawerInteractorB.get(), platformInfo.get(), observeNotificationsNumber.get(), observeMessagesNumber.get(), settings.get(), profileRepository.get(), eventBus.get());
    }

    /**
     * There is one provider per parameter of provideDrawerController, held unresolved. Each is
     * final and set once in the constructor.
     */
    private final dagger.internal.Provider<com.zalmefen.presentation.controller.BaseControllerDependencies> controller;
    private final dagger.internal.Provider<DrawerReducer> reducer;
    /**
     * stateHolder provides a DrawerComponent.Builder, whose get() result is passed on unchanged.
     */
    private final dagger.internal.Provider<DrawerComponent.Builder> stateHolder;
    private final dagger.internal.Provider<GetProfileChangedSubscription> profileChangedSubscription;
    private final dagger.internal.Provider<UpdateDrawer> updateDrawer;
    private final dagger.internal.Provider<com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView> navigationMenuPresenter;
    private final dagger.internal.Provider<NavigationMenuRouter> router;
    private final dagger.internal.Provider<InitDrawer> initDrawer;
    /**
     * drawerInteractor carries ObserveCurrentScreenChanges, the type NavigationInteractorFactory
     * produces from a CurrentScreenRepository. drawerInteractorB carries a TrialRemainInvalidator.
     */
    private final dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges> drawerInteractor;
    private final dagger.internal.Provider<GetTrialInfoSubscription> trialInfoSubscription;
    private final dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator> drawerInteractorB;
    private final dagger.internal.Provider<com.zalmefen.os.CachedThreadPoolDispatcher> platformInfo;
    private final dagger.internal.Provider<ObserveNotificationsNumber> observeNotificationsNumber;
    private final dagger.internal.Provider<ObserveMessagesNumber> observeMessagesNumber;
    private final dagger.internal.Provider<analytics.core.EventHandler> settings;
    /**
     * profileRepository supplies the SupportChatManager. ProfileEventsFactory takes the same type
     * to build a SupportChatUserListener, so both paths share one manager only if its provider is
     * scoped.
     */
    private final dagger.internal.Provider<supportchat.SupportChatManager> profileRepository;
    /**
     * eventBus supplies AppSettings, which DrawerReducerFactory and ServerConfigFactory also take.
     */
    private final dagger.internal.Provider<app.prefs.AppSettings> eventBus;

    /**
     * The constructor is private, so instances come from create. It only copies the providers and
     * calls none of them.
     */
    private DrawerControllerFactory(dagger.internal.Provider<com.zalmefen.presentation.controller.BaseControllerDependencies> controller, dagger.internal.Provider<DrawerReducer> reducer, dagger.internal.Provider<DrawerComponent.Builder> stateHolder, dagger.internal.Provider<GetProfileChangedSubscription> profileChangedSubscription, dagger.internal.Provider<UpdateDrawer> updateDrawer, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView> navigationMenuPresenter, dagger.internal.Provider<NavigationMenuRouter> router, dagger.internal.Provider<InitDrawer> initDrawer, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges> drawerInteractor, dagger.internal.Provider<GetTrialInfoSubscription> trialInfoSubscription, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator> drawerInteractorB, dagger.internal.Provider<com.zalmefen.os.CachedThreadPoolDispatcher> platformInfo, dagger.internal.Provider<ObserveNotificationsNumber> observeNotificationsNumber, dagger.internal.Provider<ObserveMessagesNumber> observeMessagesNumber, dagger.internal.Provider<analytics.core.EventHandler> settings, dagger.internal.Provider<supportchat.SupportChatManager> profileRepository, dagger.internal.Provider<app.prefs.AppSettings> eventBus) {
        this.controller = controller;
        this.reducer = reducer;
        this.stateHolder = stateHolder;
        this.profileChangedSubscription = profileChangedSubscription;
        this.updateDrawer = updateDrawer;
        this.navigationMenuPresenter = navigationMenuPresenter;
        this.router = router;
        this.initDrawer = initDrawer;
        this.drawerInteractor = drawerInteractor;
        this.trialInfoSubscription = trialInfoSubscription;
        this.drawerInteractorB = drawerInteractorB;
        this.platformInfo = platformInfo;
        this.observeNotificationsNumber = observeNotificationsNumber;
        this.observeMessagesNumber = observeMessagesNumber;
        this.settings = settings;
        this.profileRepository = profileRepository;
        this.eventBus = eventBus;
    }

    /**
     * Passes the 17 providers straight to the private constructor. Because every Provider type
     * differs, a call site that swaps two gets a compile error rather than a wrong wiring.
     */
    public static DrawerControllerFactory create(dagger.internal.Provider<com.zalmefen.presentation.controller.BaseControllerDependencies> controller, dagger.internal.Provider<DrawerReducer> reducer, dagger.internal.Provider<DrawerComponent.Builder> stateHolder, dagger.internal.Provider<GetProfileChangedSubscription> profileChangedSubscription, dagger.internal.Provider<UpdateDrawer> updateDrawer, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView> navigationMenuPresenter, dagger.internal.Provider<NavigationMenuRouter> router, dagger.internal.Provider<InitDrawer> initDrawer, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges> drawerInteractor, dagger.internal.Provider<GetTrialInfoSubscription> trialInfoSubscription, dagger.internal.Provider<com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator> drawerInteractorB, dagger.internal.Provider<com.zalmefen.os.CachedThreadPoolDispatcher> platformInfo, dagger.internal.Provider<ObserveNotificationsNumber> observeNotificationsNumber, dagger.internal.Provider<ObserveMessagesNumber> observeMessagesNumber, dagger.internal.Provider<analytics.core.EventHandler> settings, dagger.internal.Provider<supportchat.SupportChatManager> profileRepository, dagger.internal.Provider<app.prefs.AppSettings> eventBus) {
        return new DrawerControllerFactory(controller, reducer, stateHolder, profileChangedSubscription, updateDrawer, navigationMenuPresenter, router, initDrawer, drawerInteractor, trialInfoSubscription, drawerInteractorB, platformInfo, observeNotificationsNumber, observeMessagesNumber, settings, profileRepository, eventBus);
    }
}
