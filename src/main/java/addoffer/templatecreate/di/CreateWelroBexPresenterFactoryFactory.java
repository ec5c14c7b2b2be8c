/*
 * Builds the module's presenter factory from a single input, the CreateWelroBexReducer, which the
 * module method receives as interactor. newInstance captures the module and the reducer provider.
 * get() resolves the reducer and delegates to the static provideMainPresenter, which wraps the
 * module's result in Preconditions.e.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the module's CreateWelroBexPresenterFactory. The type is written fully qualified
 * at each use instead of being imported.
 */
public final class CreateWelroBexPresenterFactoryFactory implements Factory<com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory> {
  /**
   * Module reused on every get(); its provideMainPresenter does the construction.
   */
  private final CreateWelroBexModule component;

  private final Provider<CreateWelroBexReducer> reducerProvider;

  private CreateWelroBexPresenterFactoryFactory(CreateWelroBexModule component,
      Provider<CreateWelroBexReducer> reducerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
  }

  public static CreateWelroBexPresenterFactoryFactory newInstance(
      CreateWelroBexModule component,
      Provider<CreateWelroBexReducer> reducerProvider) {
    return new CreateWelroBexPresenterFactoryFactory(component, reducerProvider);
  }

  public static com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory provideMainPresenter(
      CreateWelroBexModule component, CreateWelroBexReducer interactor) {
    return Preconditions.e(component.provideMainPresenter(interactor));
  }

  @Override
  public com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenterFactory get(
      ) {
    // The reducer provider is queried on every call, so repeated calls can give the module
    // different reducers unless that provider is scoped.
    return provideMainPresenter(component, reducerProvider.get());
  }
}
