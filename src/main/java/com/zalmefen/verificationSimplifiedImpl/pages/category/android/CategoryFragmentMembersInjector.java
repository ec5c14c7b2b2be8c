package com.zalmefen.verificationSimplifiedImpl.pages.category.android;

import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryController;

/**
 * Sets the CategoryFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class CategoryFragmentMembersInjector {
    private CategoryFragmentMembersInjector() {
    }

    public static void injectController(CategoryFragment instance, CategoryController controller) {
        instance.setController(controller);
    }
}
