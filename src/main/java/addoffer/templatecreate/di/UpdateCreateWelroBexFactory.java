/*
 * Builds the UpdateCreateWelroBex interactor. newInstance captures the module and the two
 * providers. Each get() resolves them and hands them, DataLocker then repository, to the static
 * provideUpdateCreateWelroBex, which returns the module's result wrapped in Preconditions.e. The
 * interactor is one of those that CreateWelroBexControllerFactory passes to the controller.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UpdateCreateWelroBex;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

/**
 * Supplies UpdateCreateWelroBex from a DataLocker and the offer template repository, the same
 * inputs used by the init interactor and the reducer.
 */
public final class UpdateCreateWelroBexFactory implements Factory<UpdateCreateWelroBex> {
  private final CreateWelroBexModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<WelroBexRepository> templateRepositoryProvider;

  /**
   * Private, so instances come only from newInstance, which passes the references through without
   * checking them.
   */
  private UpdateCreateWelroBexFactory(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  public static UpdateCreateWelroBexFactory newInstance(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider) {
    return new UpdateCreateWelroBexFactory(component, dataLockerProvider, templateRepositoryProvider);
  }

  public static UpdateCreateWelroBex provideUpdateCreateWelroBex(
      CreateWelroBexModule component, DataLocker dataLocker,
      WelroBexRepository templateRepository) {
    return Preconditions.e(component.provideUpdateCreateWelroBex(dataLocker, templateRepository));
  }

  @Override
  public UpdateCreateWelroBex get() {
    // Nothing is cached, so each call asks the module for the interactor again and resolves both
    // providers afresh.
    return provideUpdateCreateWelroBex(component, dataLockerProvider.get(), templateRepositoryProvider.get());
  }
}
