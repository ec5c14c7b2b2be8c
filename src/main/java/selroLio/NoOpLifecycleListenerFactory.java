package selroLio;

import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the change-status page's lifecycle listener on every get(); the component memoizes it where one instance is shared.
 */
public final class NoOpLifecycleListenerFactory implements Factory<NoOpLifecycleListener> {
  private final ChangeStatusModule module;

  private NoOpLifecycleListenerFactory(ChangeStatusModule module) {
    this.module = module;
  }

  @Override
  public NoOpLifecycleListener get() {
    return provideReducer(module);
  }

  public static NoOpLifecycleListenerFactory create(ChangeStatusModule module) {
    return new NoOpLifecycleListenerFactory(module);
  }

  public static NoOpLifecycleListener provideReducer(ChangeStatusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
