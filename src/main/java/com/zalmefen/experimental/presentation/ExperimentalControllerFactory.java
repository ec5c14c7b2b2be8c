/*
 * Acts as a Dagger factory that hands out a brand-new empty StateStore every time get() or
 * newController() is called.
 */
package com.zalmefen.experimental.presentation;

public final class ExperimentalControllerFactory<UiStateType extends UiState> implements dagger.internal.Factory<StateStore<UiStateType>> {
    public static <UiStateType extends UiState> ExperimentalControllerFactory<UiStateType> create() {
        return InstanceHolder.INSTANCE;
    }

    public static <UiStateType extends UiState> StateStore<UiStateType> newController() {
        return new StateStore<>();
    }

    @Override
    public StateStore<UiStateType> get() {
        return newController();
    }


    /**
     * Holder-class idiom: the JVM initializes this nested class, and so the single factory, on
     * first access to INSTANCE; the raw type lets create() return it for any UiStateType, since
     * the factory keeps no typed state.
     */
    private static final class InstanceHolder {
        static final ExperimentalControllerFactory INSTANCE = new ExperimentalControllerFactory();
    }

}
