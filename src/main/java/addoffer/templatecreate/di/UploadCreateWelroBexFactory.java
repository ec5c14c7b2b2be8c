/*
 * Assembles the UploadCreateWelroBex interactor from three providers resolved at call time.
 * newInstance stores the module with the DataLocker, WelroBexRepository and CreateTemplate
 * providers. get() resolves all three and delegates to the static provideUploadCreateWelroBex,
 * which returns the module's result wrapped in Preconditions.e. The resulting interactor is one of
 * the inputs that CreateWelroBexControllerFactory passes to the controller.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.CreateTemplate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

/**
 * Supplies UploadCreateWelroBex. Unlike the init and update interactors, it also needs the
 * CreateTemplate network interactor besides the DataLocker and template repository.
 */
public final class UploadCreateWelroBexFactory implements Factory<UploadCreateWelroBex> {
  private final CreateWelroBexModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<WelroBexRepository> templateRepositoryProvider;

  /**
   * The third provider, resolved last in get() and passed last to the module.
   */
  private final Provider<CreateTemplate> createTemplateProvider;

  private UploadCreateWelroBexFactory(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider,
      Provider<CreateTemplate> createTemplateProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.createTemplateProvider = createTemplateProvider;
  }

  public static UploadCreateWelroBexFactory newInstance(CreateWelroBexModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<WelroBexRepository> templateRepositoryProvider,
      Provider<CreateTemplate> createTemplateProvider) {
    // Each parameter has a distinct type, so passing them out of order would not compile.
    return new UploadCreateWelroBexFactory(component, dataLockerProvider, templateRepositoryProvider, createTemplateProvider);
  }

  /**
   * The three dependencies are handed to the module in this order, which must match its
   * provideUploadCreateWelroBex.
   */
  public static UploadCreateWelroBex provideUploadCreateWelroBex(
      CreateWelroBexModule component, DataLocker dataLocker,
      WelroBexRepository templateRepository, CreateTemplate createTemplate) {
    return Preconditions.e(component.provideUploadCreateWelroBex(dataLocker, templateRepository, createTemplate));
  }

  @Override
  public UploadCreateWelroBex get() {
    // All three providers are queried on every call in declaration order, so any unscoped binding
    // yields fresh instances for each interactor built.
    return provideUploadCreateWelroBex(component, dataLockerProvider.get(), templateRepositoryProvider.get(), createTemplateProvider.get());
  }
}
