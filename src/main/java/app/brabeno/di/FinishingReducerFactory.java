package app.brabeno.di;

import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the flow's progress reducer on every get(); the component memoizes it where one instance is shared.
 */
public final class FinishingReducerFactory implements Factory<FinishingReducer> {
  private final SelroLioModule module;

  private FinishingReducerFactory(SelroLioModule module) {
    this.module = module;
  }

  @Override
  public FinishingReducer get() {
    return provideReducer(module);
  }

  public static FinishingReducerFactory create(SelroLioModule module) {
    return new FinishingReducerFactory(module);
  }

  public static FinishingReducer provideReducer(SelroLioModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
