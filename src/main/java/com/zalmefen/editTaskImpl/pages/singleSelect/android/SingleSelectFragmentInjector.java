/*
 * Gives a SingleSelectFragment its SingleSelectController by direct assignment to the controller
 * field, replacing any earlier controller and accepting null unchecked.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.android;

import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectController;


public final class SingleSelectFragmentInjector {
    public static void injectController(SingleSelectFragment instance,
                                        SingleSelectController controller) {
        instance.controller = controller;
    }
}
