/*
 * Produces the presentation-layer BindExecutorCardPresenterFactory by handing a
 * BindExecutorCardReducer to BindExecutorCardModule.providePresentationFactory. The reducer comes
 * from a Provider that is asked again on every get(). The module's result is checked with
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException if the module returns
 * null.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type has the same simple name as this class, so it is written fully qualified
 * throughout. Importing it would clash with the class being declared here.
 */
public final class BindExecutorCardPresenterFactory implements Factory<com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory> {
  private final BindExecutorCardModule component;

  private final Provider<BindExecutorCardReducer> interactorProvider;

  private BindExecutorCardPresenterFactory(BindExecutorCardModule component,
                                           Provider<BindExecutorCardReducer> interactorProvider) {
    this.component = component;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory get() {
    return providePresenter(component, interactorProvider.get());
  }

  public static BindExecutorCardPresenterFactory create(BindExecutorCardModule component,
                                                        Provider<BindExecutorCardReducer> interactorProvider) {
    return new BindExecutorCardPresenterFactory(component, interactorProvider);
  }

  public static com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenterFactory providePresenter(BindExecutorCardModule instance,
                                                  BindExecutorCardReducer interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePresentationFactory(interactor));
  }
}
