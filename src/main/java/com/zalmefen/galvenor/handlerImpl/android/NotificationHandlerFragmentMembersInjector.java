/*
 * Fills the two injectable fields of a NotificationHandlerFragment: `controller` comes from the
 * controller provider, and `intentFactory` comes from the provider named `navigatorProvider`. Each
 * `injectMembers` call asks both providers for a value and passes the results to the static
 * setters. Those setters write the fields directly and can also be called alone to set one field
 * without any provider.
 */
package com.zalmefen.galvenor.handlerImpl.android;

import dagger.MembersInjector;
import dagger.internal.Provider;
import intents.IntentFactory2;
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationHandlerController;

public final class NotificationHandlerFragmentMembersInjector implements MembersInjector<NotificationHandlerFragment> {
    /**
     * Only the provider is kept, so building this injector does not build a controller; one is
     * requested only when `injectMembers` runs.
     */
    private final Provider<NotificationHandlerController> controllerProvider;

    private final Provider<IntentFactory2> navigatorProvider;

    public NotificationHandlerFragmentMembersInjector(Provider<NotificationHandlerController> controllerProvider,
                                                      Provider<IntentFactory2> navigatorProvider) {
        this.controllerProvider = controllerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<NotificationHandlerFragment> create(
            Provider<NotificationHandlerController> controllerProvider, Provider<IntentFactory2> navigatorProvider) {
        return new NotificationHandlerFragmentMembersInjector(controllerProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(NotificationHandlerFragment instance) {
        // The controller is resolved before the navigator. If the navigator provider throws, the
        // fragment keeps the controller it was already given. If the controller provider throws,
        // neither field changes.
        injectController(instance, controllerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectController(NotificationHandlerFragment instance,
                                        NotificationHandlerController controller) {
        instance.controller = controller;
    }

    public static void injectNavigator(NotificationHandlerFragment instance, IntentFactory2 navigator) {
        instance.intentFactory = navigator;
    }
}
