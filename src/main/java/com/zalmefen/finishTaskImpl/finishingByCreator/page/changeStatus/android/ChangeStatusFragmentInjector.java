package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener;

import injection.MembersInjector;

public final class ChangeStatusFragmentInjector implements MembersInjector<ChangeStatusFragment> {
    /**
     * Writes the controller field directly; a null is not checked, and repeat calls overwrite.
     */
    public static void injectController(ChangeStatusFragment instance,
                                        ChangeStatusController controller) {
        instance.controller = controller;
    }

    /**
     * Stores the listener in presenter, separate from controller, so call order between the two
     * does not matter.
     */
    public static void injectChangeStatusListener(ChangeStatusFragment instance,
                                                  LifecycleNoOpListener changeStatusListener) {
        instance.presenter = changeStatusListener;
    }
}
