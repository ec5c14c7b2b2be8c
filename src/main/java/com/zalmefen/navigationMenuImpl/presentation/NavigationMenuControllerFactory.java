/*
 * Builds NavigationMenuController instances for Dagger from seventeen providers. create wraps the
 * providers in a factory through the private constructor. Each later get() asks every provider for
 * one value and passes the values to newInstance, which calls the controller's constructor.
 * newInstance can also be called directly with ready objects. The argument order is the same in
 * get(), newInstance, both parameter lists and the constructor call. Adding, removing or moving a
 * dependency means changing all of these places together.
 */
package com.zalmefen.navigationMenuImpl.presentation;

import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType;
import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus;
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu;
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen;
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu;

import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.platform.pushes.SendPushToken;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import analytics.core.EventHandler;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import supportchat.SupportChatManager;
import profile.GetCurrentProfile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class NavigationMenuControllerFactory implements Factory<NavigationMenuController> {
  /**
   * Supplies the BaseControllerDependencies that is passed first to the NavigationMenuController
   * constructor.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<UiUpdater> updaterProvider;

  /**
   * Supplies the ResourceProvider, passed third, after the UiUpdater.
   */
  private final Provider<ResourceProvider> analyticsProvider;

  /**
   * Supplies the InitInfo2 value, fourth in the constructor call.
   */
  private final Provider<InitInfo2> menuStateProvider;

  /**
   * Supplies the SendPushToken, fifth argument.
   */
  private final Provider<SendPushToken> pushesProvider;

  private final Provider<GetNavigationMenuToolbarIconType> toolbarIconTypeProvider;

  private final Provider<InitNavigationMenu> initNavigationMenuProvider;

  private final Provider<UpdateNavigationMenu> updateNavigationMenuProvider;

  private final Provider<UpdateCurrentScreen> updateCurrentScreenProvider;

  private final Provider<GetVerificationStatus> verificationStatusProvider;

  private final Provider<GetAndClearPendingNavigationAction> launcherNavigationProvider;

  /**
   * Supplies the CoroutineContext handed to the controller, twelfth in the argument list.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Supplies the GetCurrentProfile interactor, thirteenth in the argument list.
   */
  private final Provider<GetCurrentProfile> routerProvider;

  /**
   * Supplies the PlatformMapDisplayManager, fourteenth argument.
   */
  private final Provider<PlatformMapDisplayManager> mapProvider;

  /**
   * Supplies the SupportChatManager, fifteenth argument.
   */
  private final Provider<SupportChatManager> notifierProvider;

  /**
   * Supplies the AppSettings, sixteenth argument.
   */
  private final Provider<AppSettings> sessionProvider;

  /**
   * Supplies the EventHandler from the analytics package, the seventeenth and last argument.
   */
  private final Provider<EventHandler> settingsProvider;

  /**
   * The constructor is private, so instances come only from create. It only stores each provider
   * and calls none of them, so no dependency is resolved until get().
   */
  private NavigationMenuControllerFactory(Provider<BaseControllerDependencies> controllerProvider,
      Provider<UiUpdater> updaterProvider, Provider<ResourceProvider> analyticsProvider,
      Provider<InitInfo2> menuStateProvider, Provider<SendPushToken> pushesProvider,
      Provider<GetNavigationMenuToolbarIconType> toolbarIconTypeProvider,
      Provider<InitNavigationMenu> initNavigationMenuProvider,
      Provider<UpdateNavigationMenu> updateNavigationMenuProvider,
      Provider<UpdateCurrentScreen> updateCurrentScreenProvider,
      Provider<GetVerificationStatus> verificationStatusProvider,
      Provider<GetAndClearPendingNavigationAction> launcherNavigationProvider,
      Provider<CoroutineContext> coroutineContextProvider, Provider<GetCurrentProfile> routerProvider,
      Provider<PlatformMapDisplayManager> mapProvider, Provider<SupportChatManager> notifierProvider,
      Provider<AppSettings> sessionProvider, Provider<EventHandler> settingsProvider) {
    this.controllerProvider = controllerProvider;
    this.updaterProvider = updaterProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuStateProvider = menuStateProvider;
    this.pushesProvider = pushesProvider;
    this.toolbarIconTypeProvider = toolbarIconTypeProvider;
    this.initNavigationMenuProvider = initNavigationMenuProvider;
    this.updateNavigationMenuProvider = updateNavigationMenuProvider;
    this.updateCurrentScreenProvider = updateCurrentScreenProvider;
    this.verificationStatusProvider = verificationStatusProvider;
    this.launcherNavigationProvider = launcherNavigationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.routerProvider = routerProvider;
    this.mapProvider = mapProvider;
    this.notifierProvider = notifierProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Resolves all seventeen providers on every call, in field order, and builds a new controller
   * from the results. If any provider's get() throws, the exception propagates and no controller
   * is made. Whether two calls share dependency objects depends on how each provider is scoped.
   */
  @Override
  public NavigationMenuController get() {
    return newInstance(controllerProvider.get(), updaterProvider.get(), analyticsProvider.get(), menuStateProvider.get(), pushesProvider.get(), toolbarIconTypeProvider.get(), initNavigationMenuProvider.get(), updateNavigationMenuProvider.get(), updateCurrentScreenProvider.get(), verificationStatusProvider.get(), launcherNavigationProvider.get(), coroutineContextProvider.get(), routerProvider.get(), mapProvider.get(), notifierProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  /**
   * Entry point for building the factory. It only forwards the providers to the private
   * constructor in the same order, so callers must pass the Provider arguments in this sequence.
   */
  public static NavigationMenuControllerFactory create(
      Provider<BaseControllerDependencies> controllerProvider, Provider<UiUpdater> updaterProvider,
      Provider<ResourceProvider> analyticsProvider, Provider<InitInfo2> menuStateProvider,
      Provider<SendPushToken> pushesProvider,
      Provider<GetNavigationMenuToolbarIconType> toolbarIconTypeProvider,
      Provider<InitNavigationMenu> initNavigationMenuProvider,
      Provider<UpdateNavigationMenu> updateNavigationMenuProvider,
      Provider<UpdateCurrentScreen> updateCurrentScreenProvider,
      Provider<GetVerificationStatus> verificationStatusProvider,
      Provider<GetAndClearPendingNavigationAction> launcherNavigationProvider,
      Provider<CoroutineContext> coroutineContextProvider, Provider<GetCurrentProfile> routerProvider,
      Provider<PlatformMapDisplayManager> mapProvider, Provider<SupportChatManager> notifierProvider,
      Provider<AppSettings> sessionProvider, Provider<EventHandler> settingsProvider) {
    return new NavigationMenuControllerFactory(controllerProvider, updaterProvider, analyticsProvider, menuStateProvider, pushesProvider, toolbarIconTypeProvider, initNavigationMenuProvider, updateNavigationMenuProvider, updateCurrentScreenProvider, verificationStatusProvider, launcherNavigationProvider, coroutineContextProvider, routerProvider, mapProvider, notifierProvider, sessionProvider, settingsProvider);
  }

  /**
   * Creates a controller from dependencies that are already resolved, with no provider involved.
   * get() delegates here, and other code can call it directly.
   */
  public static NavigationMenuController newInstance(BaseControllerDependencies controller,
      UiUpdater updater, ResourceProvider analytics, InitInfo2 menuState, SendPushToken pushes,
      GetNavigationMenuToolbarIconType toolbarIconType, InitNavigationMenu initNavigationMenu,
      UpdateNavigationMenu updateNavigationMenu, UpdateCurrentScreen updateCurrentScreen,
      GetVerificationStatus verificationStatus,
      GetAndClearPendingNavigationAction launcherNavigation, CoroutineContext coroutineContext,
      GetCurrentProfile router, PlatformMapDisplayManager map, SupportChatManager notifier,
      AppSettings session, EventHandler settings) {
    // Each call uses new, so no controller is shared between calls. Argument positions must match
    // the NavigationMenuController constructor.
    return new NavigationMenuController(controller, updater, analytics, menuState, pushes, toolbarIconType, initNavigationMenu, updateNavigationMenu, updateCurrentScreen, verificationStatus, launcherNavigation, coroutineContext, router, map, notifier, session, settings);
  }
}
