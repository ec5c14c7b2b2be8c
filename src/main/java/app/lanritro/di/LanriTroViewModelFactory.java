/*
 * Supplies LanriTroPresenterFactory values through the module's provideControllerFactory and
 * rejects a null result.
 */
package app.lanritro.di;

import app.resources.ResourceProvider;
import com.zalmefen.lanriTroImpl.interactors.LanriTroReducer;
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an LanriTroPresenterFactory from the reducer and the resource provider. Each get()
 * resolves both providers anew and calls the module.
 */
public final class LanriTroViewModelFactory implements Factory<LanriTroPresenterFactory> {
  private final LanriTroModule module;

  private final Provider<LanriTroReducer> reducerProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private LanriTroViewModelFactory(LanriTroModule module,
      Provider<LanriTroReducer> reducerProvider,
      Provider<ResourceProvider> analyticsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LanriTroPresenterFactory get() {
    // Resolves the reducer before the resource provider. In the component the reducer provider is
    // cached, so every presenter factory built there shares one reducer.
    return provideViewModel(module, reducerProvider.get(), analyticsProvider.get());
  }

  public static LanriTroViewModelFactory create(LanriTroModule module,
      Provider<LanriTroReducer> reducerProvider,
      Provider<ResourceProvider> analyticsProvider) {
    return new LanriTroViewModelFactory(module, reducerProvider, analyticsProvider);
  }

  public static LanriTroPresenterFactory provideViewModel(LanriTroModule instance,
      LanriTroReducer reducer, ResourceProvider analytics) {
    // Delegates to provideControllerFactory, the module method for this type, and throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideControllerFactory(reducer, analytics));
  }
}
