/*
 * Sets a BottomSheetForExecutorFragment's controller through Dagger's MembersInjector contract.
 * The constructor saves the provider. injectMembers takes one controller from it per call and
 * hands it to the static injectController, which writes the field directly and can also be used
 * without an injector instance.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android;

import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BottomSheetForExecutorFragmentInjector implements MembersInjector<BottomSheetForExecutorFragment> {
    private final Provider<BottomSheetForExecutorController> controllerProvider;

    public BottomSheetForExecutorFragmentInjector(Provider<BottomSheetForExecutorController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(BottomSheetForExecutorFragment instance) {
        // Nothing is cached: a second injectMembers call on the same fragment asks the provider
        // again and overwrites the field.
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(final BottomSheetForExecutorFragment instance,
                                        final BottomSheetForExecutorController controller) {
        instance.controller = controller;
    }
}
