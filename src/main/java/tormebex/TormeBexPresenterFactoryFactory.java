/*
 * Supplies the declined-score page's presenter factory to the dependency graph. get() takes one
 * reducer from its provider and passes it, with the module, to the static
 * provideTormeBexPresenterFactory, which calls the module's method and throws on a null result.
 * The private constructor leaves create() as the way to build one.
 */
package tormebex;

import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenterFactory;
import tormebex.di.TormeBexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the declined-score page's presenter factory on every get(); the component memoizes it where one instance is shared.
 */
public final class TormeBexPresenterFactoryFactory implements Factory<TormeBexPresenterFactory> {
  private final TormeBexModule module;

  private final Provider<TormeBexReducer> reducerProvider;

  private TormeBexPresenterFactoryFactory(TormeBexModule module, Provider<TormeBexReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TormeBexPresenterFactory get() {
    // A reducer is requested on every call, so each presenter factory wraps whatever that provider
    // hands out at that moment.
    return provideTormeBexPresenterFactory(module, reducerProvider.get());
  }

  public static TormeBexPresenterFactoryFactory create(TormeBexModule module, Provider<TormeBexReducer> reducerProvider) {
    return new TormeBexPresenterFactoryFactory(module, reducerProvider);
  }

  public static TormeBexPresenterFactory provideTormeBexPresenterFactory(TormeBexModule instance, TormeBexReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideTormeBexPresenterFactory(reducer));
  }
}
