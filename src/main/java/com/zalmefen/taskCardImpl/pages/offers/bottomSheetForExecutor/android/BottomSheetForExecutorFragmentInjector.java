package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android;

import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController;

import ds0.a_2;

public final class BottomSheetForExecutorFragmentInjector implements a_2<BottomSheetForExecutorFragment> {
    public static void injectController(final BottomSheetForExecutorFragment instance,
                                        final BottomSheetForExecutorController controller) {
        // Replaces any previously set controller; the method neither validates the argument nor
        // touches other fragment state.
        instance.controller = controller;
    }
}
