/*
 * Supplies a CancelTaskPresenter built by CancelTaskModule.providePresenter from a
 * CancelTaskReducer. create only stores the module and the reducer provider. get resolves the
 * reducer and goes through the static proxy, which callers can also use when they already hold a
 * reducer.
 */
package app.cancelTask.di;

import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelTaskPresenterFactory implements Factory<CancelTaskPresenter> {
  private final CancelTaskModule module;

  private final Provider<CancelTaskReducer> reducerProvider;

  private CancelTaskPresenterFactory(CancelTaskModule module,
      Provider<CancelTaskReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CancelTaskPresenter get() {
    // The reducer is fetched anew from its provider on every call.
    return proxyProvidePresenter(module, reducerProvider.get());
  }

  public static CancelTaskPresenterFactory create(CancelTaskModule module,
      Provider<CancelTaskReducer> reducerProvider) {
    return new CancelTaskPresenterFactory(module, reducerProvider);
  }

  public static CancelTaskPresenter proxyProvidePresenter(CancelTaskModule instance,
      CancelTaskReducer reducer) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer));
  }
}
