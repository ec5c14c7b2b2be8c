package app.addoffer.di;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.PresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the bind-card PresenterFactory through the module's providePresentationFactory. Its
 * single input is the BindExecutorCardReducer, held as interactorProvider.
 */
public final class BindExecutorCardPresenterFactory implements Factory<PresenterFactory> {
  private final BindExecutorCardModule component;

  private final Provider<BindExecutorCardReducer> interactorProvider;

  private BindExecutorCardPresenterFactory(BindExecutorCardModule component,
                                           Provider<BindExecutorCardReducer> interactorProvider) {
    this.component = component;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PresenterFactory get() {
    return providePresenter(component, interactorProvider.get());
  }

  public static BindExecutorCardPresenterFactory create(BindExecutorCardModule component,
                                                        Provider<BindExecutorCardReducer> interactorProvider) {
    return new BindExecutorCardPresenterFactory(component, interactorProvider);
  }

  public static PresenterFactory providePresenter(BindExecutorCardModule instance,
                                                  BindExecutorCardReducer interactor) {
    return Preconditions.e(instance.providePresentationFactory(interactor));
  }
}
