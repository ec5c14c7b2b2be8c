/*
 * Wraps the network forms StartTask into the legacy StartTask interactor through
 * IxsaRaModule.provideStartTask. get() resolves the single provider on every call and rejects a
 * null result.
 */
package ixsara.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StartTaskFactory implements Factory<StartTask> {
  private final IxsaRaModule module;

  /**
   * The import binds the simple name StartTask to the legacy interactor, so this network type
   * stays fully qualified wherever it appears.
   */
  private final Provider<com.zalmefen.network.interactors.forms.StartTask> taskProvider;

  private StartTaskFactory(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.StartTask> taskProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
  }

  @Override
  public StartTask get() {
    return proxyProvideStartTask(module, taskProvider.get());
  }

  public static StartTaskFactory create(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.StartTask> taskProvider) {
    // Since the constructor is private, this is the only way to obtain the factory.
    return new StartTaskFactory(module, taskProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideStartTask(com.zalmefen.network.interactors.forms.StartTask)}.
   */
  public static StartTask proxyProvideStartTask(IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.StartTask task) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartTask(task));
  }
}
