/*
 * Builds the settings page's TaskFilterSettingsPresenterFactory by reading a resource provider and
 * a TaskFilterSettingsReducer from their providers and passing them to
 * TaskFilterSettingsModule.providePresenter. The factory keeps no result, so each get calls both
 * providers and the module again. The constructor is private; instances come only from create.
 */
package app.di.taskfilter;

import app.resources.ResourceProvider;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the settings page's presenter factory from TaskFilterSettingsModule.providePresenter.
 */
public final class ProvideTaskFilterSettingsPresenterFactory implements Factory<TaskFilterSettingsPresenterFactory> {
  private final TaskFilterSettingsModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TaskFilterSettingsReducer> reducerProvider;

  private ProvideTaskFilterSettingsPresenterFactory(TaskFilterSettingsModule module, Provider<ResourceProvider> resourceProviderProvider, Provider<TaskFilterSettingsReducer> reducerProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TaskFilterSettingsPresenterFactory get() {
    // The resource provider goes first and the reducer second, matching providePresenter's
    // parameter order, which is the reverse of the factory's usual reducer-first wiring elsewhere.
    return module.providePresenter(resourceProviderProvider.get(), reducerProvider.get());
  }

  public static ProvideTaskFilterSettingsPresenterFactory create(TaskFilterSettingsModule module, Provider<ResourceProvider> resourceProviderProvider, Provider<TaskFilterSettingsReducer> reducerProvider) {
    // Holds the module and providers without calling them, so no dependency is built until get.
    return new ProvideTaskFilterSettingsPresenterFactory(module, resourceProviderProvider, reducerProvider);
  }
}
