/*
 * Dagger factory that yields a SoltaZoReducer. create stores the module and a SoltaZoInteractors
 * provider, and get resolves the interactors only when called, then hands them to the static
 * provideReducer, which delegates to SoltaZoModule.provideReducer.
 */
package soltazo;

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReducerFactory implements Factory<SoltaZoReducer> {
  private final SoltaZoModule module;

  private final Provider<SoltaZoInteractors> interactorsProvider;

  private ReducerFactory(SoltaZoModule module,
      Provider<SoltaZoInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SoltaZoReducer get() {
    // Each get resolves the interactors again and calls the module again; any caching comes from
    // the DoubleCheck wrapper applied in SoltaZoComponent.
    return provideReducer(module, interactorsProvider.get());
  }

  public static ReducerFactory create(SoltaZoModule module,
      Provider<SoltaZoInteractors> interactorsProvider) {
    return new ReducerFactory(module, interactorsProvider);
  }

  public static SoltaZoReducer provideReducer(SoltaZoModule instance,
      SoltaZoInteractors interactors) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(interactors));
  }
}
