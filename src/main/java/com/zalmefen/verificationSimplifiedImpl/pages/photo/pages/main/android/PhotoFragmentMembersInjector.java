package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android;

import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoController;

/**
 * Sets the PhotoFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class PhotoFragmentMembersInjector {
    private PhotoFragmentMembersInjector() {
    }

    public static void injectController(PhotoFragment instance, PhotoController controller) {
        instance.setController(controller);
    }
}
