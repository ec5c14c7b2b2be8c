/*
 * Supplies AddOfferPresenter objects to the Dagger graph by handing an AddOfferController to the
 * module's provideAddOfferPresenter. get() pulls the controller from its provider and routes
 * through the static provideInstance, which other code can also call directly with a controller it
 * already holds.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.presentation.AddOfferController;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;

public final class AddOfferPresenterFactory implements dagger.internal.Factory<AddOfferPresenter> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<AddOfferController> controllerProvider;

    private AddOfferPresenterFactory(AddOfferModule addOfferModule, dagger.internal.Provider<AddOfferController> controllerProvider) {
        this.module = addOfferModule;
        this.controllerProvider = controllerProvider;
    }

    public static AddOfferPresenterFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<AddOfferController> controllerProvider) {
        return new AddOfferPresenterFactory(addOfferModule, controllerProvider);
    }

    public static AddOfferPresenter provideInstance(AddOfferModule addOfferModule, AddOfferController addOfferController) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideAddOfferPresenter(addOfferController));
    }

    @Override
    public AddOfferPresenter get() {
        return provideInstance(this.module, this.controllerProvider.get());
    }
}
