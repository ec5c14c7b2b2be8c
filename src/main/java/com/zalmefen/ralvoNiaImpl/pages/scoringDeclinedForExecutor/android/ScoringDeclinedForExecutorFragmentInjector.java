/*
 * Stores a given ScoringDeclinedForExecutorController into a ScoringDeclinedForExecutorFragment's
 * controller field through one static method. The private constructor keeps the class itself from
 * being instantiated, and a null instance fails with NullPointerException.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android;

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorController;

public final class ScoringDeclinedForExecutorFragmentInjector {
    private ScoringDeclinedForExecutorFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(ScoringDeclinedForExecutorFragment instance, ScoringDeclinedForExecutorController controller) {
        instance.controller = controller;
    }
}
