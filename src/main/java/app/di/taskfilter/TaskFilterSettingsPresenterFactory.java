/*
 * Supplies the task filter SettingsPresenter by passing a ResourceProvider and a
 * TaskFilterSettingsReducer to the module's providePresenter. Both are resolved from stored
 * providers when get() runs.
 */
package app.di.taskfilter;

import app.resources.ResourceProvider;

import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskFilterSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final TaskFilterSettingsModule module;

  private final Provider<ResourceProvider> arg0Provider;

  /**
   * This is the same reducer type the settings controller factory takes.
   */
  private final Provider<TaskFilterSettingsReducer> arg1Provider;

  private TaskFilterSettingsPresenterFactory(
      TaskFilterSettingsModule module,
      Provider<ResourceProvider> arg0Provider,
      Provider<TaskFilterSettingsReducer> arg1Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static TaskFilterSettingsPresenterFactory create(
      TaskFilterSettingsModule module,
      Provider<ResourceProvider> arg0Provider,
      Provider<TaskFilterSettingsReducer> arg1Provider) {
    return new TaskFilterSettingsPresenterFactory(module, arg0Provider, arg1Provider);
  }

  /**
   * The resource provider comes first and the reducer second, the reverse of
   * TariffChoicePresenterFactoryFactory.providePresenter.
   */
  public static SettingsPresenter providePresenter(
      TaskFilterSettingsModule instance,
      ResourceProvider resourceProvider,
      TaskFilterSettingsReducer reducer) {
    // Unlike most of its sibling factories in this package, this one passes the module result
    // through Preconditions.e rather than checkNotNullFromProvides.
    return Preconditions.e(instance.providePresenter(resourceProvider, reducer));
  }

  @Override
  public SettingsPresenter get() {
    return providePresenter(module, arg0Provider.get(), arg1Provider.get());
  }
}
