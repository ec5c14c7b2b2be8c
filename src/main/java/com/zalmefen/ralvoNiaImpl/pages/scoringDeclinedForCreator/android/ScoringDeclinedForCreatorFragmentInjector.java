/*
 * Stores a given ScoringDeclinedForCreatorController into a ScoringDeclinedForCreatorFragment's
 * injectedController field through one static method. The private constructor keeps the class
 * itself from being instantiated, and a null instance fails with NullPointerException.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android;

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorController;

public final class ScoringDeclinedForCreatorFragmentInjector {
    private ScoringDeclinedForCreatorFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(ScoringDeclinedForCreatorFragment instance, ScoringDeclinedForCreatorController controller) {
        instance.injectedController = controller;
    }
}
