/*
 * Produces the interactor StartTask from the network forms StartTask via the module's
 * createStartTask. The single provider is resolved on each get(), and a null result is rejected.
 */
package app.ixsara.di;

import com.zalmefen.ixsaRaImpl.main.interactor.StartTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StartTaskFactory implements Factory<StartTask> {
  private final IxsaRaModule module;

  /**
   * Fully qualified because the simple name StartTask is already imported for the produced type.
   */
  private final Provider<com.zalmefen.network.interactors.forms.StartTask> startTaskProvider;

  private StartTaskFactory(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.StartTask> startTaskProvider) {
    this.module = module;
    this.startTaskProvider = startTaskProvider;
  }

  public static StartTaskFactory create(IxsaRaModule module,
      Provider<com.zalmefen.network.interactors.forms.StartTask> startTaskProvider) {
    return new StartTaskFactory(module, startTaskProvider);
  }

  @Override
  public StartTask get() {
    return provideStartTask(module, startTaskProvider.get());
  }

  /**
   * The parameter type is qualified too, so the two StartTask types cannot be mixed up here.
   */
  public static StartTask provideStartTask(IxsaRaModule instance,
      com.zalmefen.network.interactors.forms.StartTask startTask) {
    return Preconditions.checkNotNullFromProvides(instance.createStartTask(startTask));
  }
}
