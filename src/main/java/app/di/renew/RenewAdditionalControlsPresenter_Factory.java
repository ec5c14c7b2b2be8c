/*
 * Supplies RenewAdditionalControlsPresenterFactory objects through Dagger by passing one reducer
 * and one ResourceProvider, taken from its providers on each get call, to the module's
 * providePresentationModule. Nothing is cached, so each get call runs providePresentationModule
 * again.
 */
package app.di.renew;

import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenterFactory;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RenewAdditionalControlsPresenter_Factory implements Factory<RenewAdditionalControlsPresenterFactory> {
  private final RenewAdditionalControlsModule module;

  private final Provider<RenewAdditionalControlsReducer> reducerProvider;

  private final Provider<ResourceProvider> trackerProvider;

  private RenewAdditionalControlsPresenter_Factory(RenewAdditionalControlsModule module,
      Provider<RenewAdditionalControlsReducer> reducerProvider,
      Provider<ResourceProvider> trackerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * create only wraps its arguments; nothing is read from the providers until get is called.
   */
  public static RenewAdditionalControlsPresenter_Factory create(
      RenewAdditionalControlsModule module,
      Provider<RenewAdditionalControlsReducer> reducerProvider,
      Provider<ResourceProvider> trackerProvider) {
    return new RenewAdditionalControlsPresenter_Factory(module, reducerProvider, trackerProvider);
  }

  public static RenewAdditionalControlsPresenterFactory newInstance(
      RenewAdditionalControlsModule module, RenewAdditionalControlsReducer reducer,
      ResourceProvider tracker) {
    // A null from providePresentationModule is turned into a NullPointerException here rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(module.providePresentationModule(reducer, tracker));
  }

  @Override
  public RenewAdditionalControlsPresenterFactory get() {
    // The reducer provider is read before the tracker provider, matching the order
    // providePresentationModule takes them.
    return newInstance(module, reducerProvider.get(), trackerProvider.get());
  }
}
