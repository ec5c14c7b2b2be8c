/*
 * Supplies UploadImageScheduler by calling provideUploadImageScheduler on an IxsaRaStepModule with
 * four provider-resolved inputs: a DataLocker, an UploadImageByUriToServer, an AddImageToStorage
 * and a CachedThreadPoolDispatcher. The create method stores the module and four providers. Each
 * get() resolves all four anew in argument order and routes them through the static proxy, which
 * rejects a null result. Nothing is cached, so each get() reaches the module again.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.AddImageToStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadImageSchedulerFactory implements Factory<UploadImageScheduler> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Provider of UploadImageByUriToServer, the type UploadImageByUriToServerFactory supplies; it is
   * resolved on every get() here.
   */
  private final Provider<UploadImageByUriToServer> uploadImageByUriProvider;

  private final Provider<AddImageToStorage> addImageToStorageProvider;

  /**
   * Holds CachedThreadPoolDispatcher values despite the field name; each value reaches the module
   * as its platformInfo argument.
   */
  private final Provider<CachedThreadPoolDispatcher> platformInfoProvider;

  private UploadImageSchedulerFactory(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<UploadImageByUriToServer> uploadImageByUriProvider,
      Provider<AddImageToStorage> addImageToStorageProvider,
      Provider<CachedThreadPoolDispatcher> platformInfoProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.uploadImageByUriProvider = uploadImageByUriProvider;
    this.addImageToStorageProvider = addImageToStorageProvider;
    this.platformInfoProvider = platformInfoProvider;
  }

  @Override
  public UploadImageScheduler get() {
    // Resolution order is data locker, upload-by-URI, add-to-storage, then dispatcher, since Java
    // evaluates arguments left to right.
    return proxyProvideUploadImageScheduler(module, dataLockerProvider.get(),
        uploadImageByUriProvider.get(), addImageToStorageProvider.get(), platformInfoProvider.get());
  }

  public static UploadImageSchedulerFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<UploadImageByUriToServer> uploadImageByUriProvider,
      Provider<AddImageToStorage> addImageToStorageProvider,
      Provider<CachedThreadPoolDispatcher> platformInfoProvider) {
    return new UploadImageSchedulerFactory(module, dataLockerProvider, uploadImageByUriProvider,
        addImageToStorageProvider, platformInfoProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static UploadImageScheduler proxyProvideUploadImageScheduler(
      IxsaRaStepModule instance, DataLocker dataLocker,
      UploadImageByUriToServer uploadImageByUri, AddImageToStorage addImageToStorage,
      CachedThreadPoolDispatcher platformInfo) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUploadImageScheduler(dataLocker, uploadImageByUri, addImageToStorage, platformInfo));
  }
}
