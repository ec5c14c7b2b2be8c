/*
 * Dagger factory that builds the work-state presenter factory type from the presentation package,
 * by passing a CloseTaskWorkStateReducer and a ResourceProvider to
 * CloseTaskWorkStateModule.providePresentation. This class has the same simple name as the type it
 * produces, so that type is written fully qualified throughout. get() resolves both providers and
 * delegates to the static method, which rejects a null result.
 */
package app.closetask.di;

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskWorkStatePresenterFactory implements Factory<com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory> {
  private final CloseTaskWorkStateModule module;

  private final Provider<CloseTaskWorkStateReducer> reducerProvider;

  /**
   * Supplies the ResourceProvider, which becomes the second argument of providePresentation.
   */
  private final Provider<ResourceProvider> eventBusProvider;

  private CloseTaskWorkStatePresenterFactory(CloseTaskWorkStateModule module,
          Provider<CloseTaskWorkStateReducer> reducerProvider,
          Provider<ResourceProvider> eventBusProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static CloseTaskWorkStatePresenterFactory create(CloseTaskWorkStateModule module,
          Provider<CloseTaskWorkStateReducer> reducerProvider,
          Provider<ResourceProvider> eventBusProvider) {
    return new CloseTaskWorkStatePresenterFactory(module, reducerProvider, eventBusProvider);
  }

  public static com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory provideCloseTaskWorkStatePresenter(
          CloseTaskWorkStateModule instance, CloseTaskWorkStateReducer reducer,
          ResourceProvider resourceProvider) {
    // A null from providePresentation raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresentation(reducer, resourceProvider));
  }

  @Override
  public com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory get() {
    return provideCloseTaskWorkStatePresenter(module, reducerProvider.get(), eventBusProvider.get());
  }
}
