/*
 * Sets the one injected field, `bottomSheetController`, on a BottomSheetChatMenuDialogFragment. On
 * each call, `injectMembers` takes a controller from the provider and hands it to the static
 * `injectController`, which writes the field directly.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android;

import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BottomSheetChatMenuDialogFragmentMembersInjector implements MembersInjector<BottomSheetChatMenuDialogFragment> {
    private final Provider<BottomSheetChatMenuController> controllerProvider;

    /**
     * Takes a javax.inject Provider, whereas the factories in this set use Dagger's internal
     * Provider type.
     */
    public BottomSheetChatMenuDialogFragmentMembersInjector(Provider<BottomSheetChatMenuController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(BottomSheetChatMenuDialogFragment instance) {
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(BottomSheetChatMenuDialogFragment instance,
                                        BottomSheetChatMenuController controller) {
        // A direct field write, so `bottomSheetController` must stay visible to this package.
        instance.bottomSheetController = controller;
    }
}
