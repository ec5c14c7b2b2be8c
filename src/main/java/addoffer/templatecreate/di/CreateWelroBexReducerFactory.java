/*
 * Builds CreateWelroBexReducer through the module from two dependencies that are resolved at call
 * time. newInstance stores the module together with a DataLocker provider and a WelroBexRepository
 * provider. get() pulls both values and passes them, DataLocker first, to the static
 * provideReducer.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

/**
 * Supplies CreateWelroBexReducer through the module, from a DataLocker and the offer template
 * repository.
 */
public final class CreateWelroBexReducerFactory implements Factory<CreateWelroBexReducer> {
  private final CreateWelroBexModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * This is the same repository type that the init, update and upload factories take, so a single
   * binding can feed all of them.
   */
  private final Provider<WelroBexRepository> templateRepositoryProvider;

  private CreateWelroBexReducerFactory(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  public static CreateWelroBexReducerFactory newInstance(
      CreateWelroBexModule component, Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    return new CreateWelroBexReducerFactory(component, dataLockerProvider, templateRepositoryProvider);
  }

  public static CreateWelroBexReducer provideReducer(CreateWelroBexModule component,
      DataLocker dataLocker, WelroBexRepository templateRepository) {
    return Preconditions.e(component.provideReducer(dataLocker, templateRepository));
  }

  @Override
  public CreateWelroBexReducer get() {
    // Both providers are read on each call and nothing is kept here, so every get() runs the
    // module's provideReducer again.
    return provideReducer(component, dataLockerProvider.get(), templateRepositoryProvider.get());
  }
}
