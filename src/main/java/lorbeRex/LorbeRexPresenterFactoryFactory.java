/*
 * Dagger factory for the undone-reason presenter factory: create keeps the module and the reducer
 * provider, and each get fetches a reducer and passes it to the module's providePresenter, through
 * the static method of the same name.
 */
package lorbeRex;

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenterFactory;
import finishTask.lorbeRex.LorbeRexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the undone-reason page's presenter factory on every get(); the component memoizes it where one instance is shared.
 */
public final class LorbeRexPresenterFactoryFactory implements Factory<LorbeRexPresenterFactory> {
  private final LorbeRexModule module;

  private final Provider<LorbeRexReducer> reducerProvider;

  private LorbeRexPresenterFactoryFactory(LorbeRexModule module, Provider<LorbeRexReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public LorbeRexPresenterFactory get() {
    // A new reducer is requested on each call unless its provider is scoped.
    return providePresenter(module, reducerProvider.get());
  }

  public static LorbeRexPresenterFactoryFactory create(LorbeRexModule module, Provider<LorbeRexReducer> reducerProvider) {
    return new LorbeRexPresenterFactoryFactory(module, reducerProvider);
  }

  public static LorbeRexPresenterFactory providePresenter(LorbeRexModule instance, LorbeRexReducer reducer) {
    // Throws a NullPointerException when the module method returns null rather than handing null
    // to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer));
  }
}
