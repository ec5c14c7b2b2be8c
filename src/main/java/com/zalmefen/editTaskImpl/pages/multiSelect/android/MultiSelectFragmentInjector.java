/*
 * Hands a MultiSelectFragment its MultiSelectController by assigning the fragment's controller
 * field directly, overwriting any earlier value, null included.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android;

import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectController;


public final class MultiSelectFragmentInjector {
    public static void injectController(MultiSelectFragment instance,
                                        MultiSelectController controller) {
        instance.controller = controller;
    }
}
