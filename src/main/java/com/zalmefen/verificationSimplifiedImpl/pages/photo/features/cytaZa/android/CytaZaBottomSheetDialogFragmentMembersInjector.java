package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android;

import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaController;

/**
 * Sets the CytaZaBottomSheetDialogFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class CytaZaBottomSheetDialogFragmentMembersInjector {
    private CytaZaBottomSheetDialogFragmentMembersInjector() {
    }

    public static void injectController(CytaZaBottomSheetDialogFragment instance, CytaZaController controller) {
        instance.setController(controller);
    }
}
