/*
 * Builds IxsaRaReducer from eight provider-backed dependencies: the lock, the request, the phone
 * and init-info repositories, the wizard and errors repositories, the server URL resolver and the
 * resource provider. get() resolves each provider once, in parameter order, and passes the values
 * with the module to createReducer. IxsaRaRequestFactory in this package yields the same
 * IxsaRaRequest type from the module. Nothing is cached, so a second get() asks the module again.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaReducer;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Dagger factory for IxsaRaReducer. With nine providers, it asks each once per get()
 * and keeps no reducer between calls.
 */
public final class IxsaRaReducerFactory implements Factory<IxsaRaReducer> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the request value; of the dependencies here it is the only one that
   * IxsaRaRequestFactory also produces.
   */
  private final Provider<IxsaRaRequest> requestProvider;

  private final Provider<PhoneRepository> repositoryProvider;

  /**
   * repositoryProvider2 holds the wizard init-info repository and repositoryProvider the phone
   * repository.
   */
  private final Provider<IxsaRaInitInfoRepository> repositoryProvider2;

  /**
   * dataProvider holds the wizard repository and dataProvider2 the errors repository, as in
   * ClearRepositoriesFactory.
   */
  private final Provider<IxsaRaRepository> dataProvider;

  private final Provider<IxsaRaErrorsRepository> dataProvider2;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  /**
   * resolverProvider supplies the ResourceProvider; the URL resolver comes from
   * serverUrlResolverProvider instead.
   */
  private final Provider<ResourceProvider> resolverProvider;

  private IxsaRaReducerFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRequest> requestProvider,
      Provider<PhoneRepository> repositoryProvider,
      Provider<IxsaRaInitInfoRepository> repositoryProvider2,
      Provider<IxsaRaRepository> dataProvider,
      Provider<IxsaRaErrorsRepository> dataProvider2,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<ResourceProvider> resolverProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.requestProvider = requestProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public IxsaRaReducer get() {
    // Argument order matches provideReducer's parameters one for one, so a new dependency must be
    // added at the same place in the constructor, create, get and provideReducer.
    return provideReducer(module, dataLockerProvider.get(), requestProvider.get(), repositoryProvider.get(), repositoryProvider2.get(), dataProvider.get(), dataProvider2.get(), serverUrlResolverProvider.get(), resolverProvider.get());
  }

  public static IxsaRaReducerFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRequest> requestProvider,
      Provider<PhoneRepository> repositoryProvider,
      Provider<IxsaRaInitInfoRepository> repositoryProvider2,
      Provider<IxsaRaRepository> dataProvider,
      Provider<IxsaRaErrorsRepository> dataProvider2,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<ResourceProvider> resolverProvider) {
    return new IxsaRaReducerFactory(module, dataLockerProvider, requestProvider, repositoryProvider, repositoryProvider2, dataProvider, dataProvider2, serverUrlResolverProvider, resolverProvider);
  }

  /**
   * Static so a caller with resolved values can skip the factory; checkNotNullFromProvides throws
   * a NullPointerException if createReducer returns null.
   */
  public static IxsaRaReducer provideReducer(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaRequest request,
      PhoneRepository phoneRepository,
      IxsaRaInitInfoRepository wizardInitInfoRepository,
      IxsaRaRepository wizardRepository,
      IxsaRaErrorsRepository errorsRepository,
      ServerUrlResolver serverUrlResolver,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createReducer(dataLocker, request, phoneRepository, wizardInitInfoRepository, wizardRepository, errorsRepository, serverUrlResolver, resourceProvider));
  }
}
