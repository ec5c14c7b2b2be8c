package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android;

import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryController;

/**
 * Sets the SubcategoryFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class SubcategoryFragmentMembersInjector {
    private SubcategoryFragmentMembersInjector() {
    }

    public static void injectController(SubcategoryFragment instance, SubcategoryController controller) {
        instance.setController(controller);
    }
}
