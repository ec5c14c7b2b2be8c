/*
 * Produces BindExecutorCardReducer objects by calling BindExecutorCardModule.provideReducer, which
 * takes no arguments, and passing the result through Preconditions.e.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindExecutorCardInteractorFactory implements Factory<BindExecutorCardReducer> {
  private final BindExecutorCardModule component;

  private BindExecutorCardInteractorFactory(BindExecutorCardModule component) {
    this.component = component;
  }

  @Override
  public BindExecutorCardReducer get() {
    // No providers are held, so each get() asks the module again. The reducer returned here is the
    // type that BindExecutorCardPresenterFactory takes a Provider of.
    return provideBindExecutorCardInteractor(component);
  }

  public static BindExecutorCardInteractorFactory create(BindExecutorCardModule component) {
    return new BindExecutorCardInteractorFactory(component);
  }

  public static BindExecutorCardReducer provideBindExecutorCardInteractor(
      BindExecutorCardModule instance) {
    return Preconditions.e(instance.provideReducer());
  }
}
