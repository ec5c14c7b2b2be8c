/*
 * Produces the SetNeedUpdateInfo interactor from a DataLocker and a NeedUpdateTemplatesRepository,
 * the type that NeedUpdateTemplatesRepositoryFactory builds. SetNeedUpdateInfo is in turn one of
 * the inputs that CreateWelroBexControllerFactory passes to the controller. get() resolves both
 * providers and delegates to the static provideSetNeedUpdateInfo.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.templates2.NeedUpdateTemplatesRepository;

public final class SetNeedUpdateInfoFactory implements Factory<SetNeedUpdateInfo> {
  private final CreateWelroBexModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the need-update repository, not the WelroBexRepository that the other interactor
   * factories use.
   */
  private final Provider<NeedUpdateTemplatesRepository> templateListRepositoryProvider;

  private SetNeedUpdateInfoFactory(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<NeedUpdateTemplatesRepository> templateListRepositoryProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.templateListRepositoryProvider = templateListRepositoryProvider;
  }

  public static SetNeedUpdateInfoFactory newInstance(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<NeedUpdateTemplatesRepository> templateListRepositoryProvider) {
    return new SetNeedUpdateInfoFactory(component, dataLockerProvider, templateListRepositoryProvider);
  }

  public static SetNeedUpdateInfo provideSetNeedUpdateInfo(CreateWelroBexModule component,
      DataLocker dataLocker, NeedUpdateTemplatesRepository templateListRepository) {
    return Preconditions.e(component.provideSetNeedUpdateInfo(dataLocker, templateListRepository));
  }

  @Override
  public SetNeedUpdateInfo get() {
    // Both providers are queried on every call, DataLocker first, and the module builds a new
    // result each time it is asked.
    return provideSetNeedUpdateInfo(component, dataLockerProvider.get(), templateListRepositoryProvider.get());
  }
}
