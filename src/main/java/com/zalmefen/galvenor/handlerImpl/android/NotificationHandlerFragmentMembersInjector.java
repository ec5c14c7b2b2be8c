package com.zalmefen.galvenor.handlerImpl.android;

import app.injection.MembersInjector;
import app.intents.IntentFactory2;
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationHandlerController;

public final class NotificationHandlerFragmentMembersInjector implements MembersInjector<NotificationHandlerFragment> {
    public static void injectController(NotificationHandlerFragment instance,
                                        NotificationHandlerController controller) {
        // Plain field assignment. A null controller is stored as is.
        instance.controller = controller;
    }

    /**
     * Sets the navigator independently of the controller, so the two can be injected in either
     * order.
     */
    public static void injectNavigator(NotificationHandlerFragment instance, IntentFactory2 navigator) {
        instance.navigator = navigator;
    }
}
