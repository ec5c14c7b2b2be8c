/*
 * Supplies DrareRiaPresenterFactory by passing the reducer, read from its provider, to
 * DrareRiaModule.createPresenterFactory.
 */
package drareria.di;

import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer;
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds DrareRiaPresenterFactory from the reducer alone. Unscoped: each get() calls
 * createPresenterFactory again.
 */
public final class PresenterFactory implements Factory<DrareRiaPresenterFactory> {
  private final DrareRiaModule module;

  /**
   * In the component this is the same cached reducer provider the controller uses.
   */
  private final Provider<DrareRiaReducer> reducerProvider;

  private PresenterFactory(DrareRiaModule module,
      Provider<DrareRiaReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static PresenterFactory create(DrareRiaModule module,
      Provider<DrareRiaReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static DrareRiaPresenterFactory providePresenter(DrareRiaModule instance,
      DrareRiaReducer reducer) {
    // A null from createPresenterFactory throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createPresenterFactory(reducer));
  }

  @Override
  public DrareRiaPresenterFactory get() {
    // On first use, resolving the reducer may also build the repository, since the reducer depends
    // on it.
    return providePresenter(module, reducerProvider.get());
  }
}
