/*
 * Builds the InitCreateWelroBex interactor, taking a DataLocker and a WelroBexRepository just as
 * the reducer and update factories do. newInstance fixes the module and both providers. get()
 * resolves the two values and delegates to the static provideInitCreateWelroBex.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.InitCreateWelroBex;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

/**
 * Supplies InitCreateWelroBex from the module, given a DataLocker and the offer template
 * repository.
 */
public final class InitCreateWelroBexFactory implements Factory<InitCreateWelroBex> {
  private final CreateWelroBexModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<WelroBexRepository> templateRepositoryProvider;

  private InitCreateWelroBexFactory(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  public static InitCreateWelroBexFactory newInstance(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    return new InitCreateWelroBexFactory(component, dataLockerProvider, templateRepositoryProvider);
  }

  public static InitCreateWelroBex provideInitCreateWelroBex(
      CreateWelroBexModule component, DataLocker dataLocker,
      WelroBexRepository templateRepository) {
    // The DataLocker and the repository pass to the module unchanged and in that order. The
    // module's result is wrapped in Preconditions.e before it is returned.
    return Preconditions.e(component.provideInitCreateWelroBex(dataLocker, templateRepository));
  }

  @Override
  public InitCreateWelroBex get() {
    // Both providers are resolved anew on each call, so whether DataLocker and the repository are
    // shared is decided by their bindings, not by this class.
    return provideInitCreateWelroBex(component, dataLockerProvider.get(), templateRepositoryProvider.get());
  }
}
