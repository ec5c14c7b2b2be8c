/*
 * Puts a DorbeNoController into the controller field of a DorbeNoFragment, storing exactly the
 * reference passed in, null included.
 */
package com.zalmefen.torteDor.pages.list.android;

import com.zalmefen.torteDor.pages.list.presentation.DorbeNoController;

import injection.Injector;

public final class DorbeNoFragmentMembersInjector implements Injector<DorbeNoFragment> {
    public static void injectController(DorbeNoFragment dorbeNoFragment, DorbeNoController dorbeNoController) {
        dorbeNoFragment.controller = dorbeNoController;
    }
}
