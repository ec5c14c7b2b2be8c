package com.zalmefen.lanriTroImpl.android;

import com.zalmefen.lanriTroImpl.presentation.LanriTroController;

import injection.MembersInjector;

public final class LanriTroFragmentInjector implements MembersInjector<LanriTroFragment> {
    /**
     * Writes the controller field directly; a repeat call overwrites the earlier value.
     */
    public static void injectController(LanriTroFragment instance, LanriTroController controller) {
        instance.controller = controller;
    }
}
