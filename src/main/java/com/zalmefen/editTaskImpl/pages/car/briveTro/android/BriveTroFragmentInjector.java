/*
 * Puts a BriveTroController into a BriveTroFragment's controller field by direct assignment; the
 * most recent call decides which controller the fragment holds.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.android;

import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroController;


public final class BriveTroFragmentInjector {
    public static void injectController(BriveTroFragment instance, BriveTroController controller) {
        instance.controller = controller;
    }
}
