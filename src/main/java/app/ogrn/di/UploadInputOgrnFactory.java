/*
 * Supplies UploadInputOgrn by passing five dependencies to OgrnModule.uploadInputOgrn: a
 * DataLocker, the OgrnInputCacheRepository, SaveOgrn, ReloadCurrentProfile and a ResourceProvider.
 * Each get resolves all five providers in that order, then provide calls the module and rejects a
 * null result with NullPointerException. It is the only OGRN factory here that takes more than the
 * locker and the repository.
 */
package app.ogrn.di;

import app.cache.OgrnInputCacheRepository;
import app.resources.ResourceProvider;

import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadInputOgrn;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveOgrn;

import profile.ReloadCurrentProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadInputOgrnFactory implements Factory<UploadInputOgrn> {

  private final Provider<DataLocker> dataLocker;

  private final Provider<OgrnInputCacheRepository> ogrnRepository;

  private final Provider<SaveOgrn> saveOgrn;

  /**
   * The names of this field and uploadNotifier do not follow their types: ogrnRequestHandler holds
   * ReloadCurrentProfile and uploadNotifier holds ResourceProvider.
   */
  private final Provider<ReloadCurrentProfile> ogrnRequestHandler;

  private final Provider<ResourceProvider> uploadNotifier;

  private final OgrnModule module;

  private UploadInputOgrnFactory(OgrnModule module, Provider<DataLocker> dataLocker,
      Provider<OgrnInputCacheRepository> ogrnRepository, Provider<SaveOgrn> saveOgrn,
      Provider<ReloadCurrentProfile> ogrnRequestHandler, Provider<ResourceProvider> uploadNotifier) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.ogrnRepository = ogrnRepository;
    this.saveOgrn = saveOgrn;
    this.ogrnRequestHandler = ogrnRequestHandler;
    this.uploadNotifier = uploadNotifier;
  }

  /**
   * All five provider types differ, so an argument placed out of order fails to compile instead of
   * wiring the wrong dependency.
   */
  public static UploadInputOgrnFactory create(OgrnModule module,
      Provider<DataLocker> dataLocker, Provider<OgrnInputCacheRepository> ogrnRepository,
      Provider<SaveOgrn> saveOgrn, Provider<ReloadCurrentProfile> ogrnRequestHandler,
      Provider<ResourceProvider> uploadNotifier) {
    return new UploadInputOgrnFactory(module, dataLocker, ogrnRepository, saveOgrn, ogrnRequestHandler, uploadNotifier);
  }

  public static UploadInputOgrn provide(OgrnModule module, DataLocker dataLocker,
      OgrnInputCacheRepository ogrnRepository, SaveOgrn saveOgrn,
      ReloadCurrentProfile ogrnRequestHandler, ResourceProvider uploadNotifier) {
    // The arguments reach uploadInputOgrn in the same order they are received, with the locker
    // first and the resource provider last.
    return Preconditions.checkNotNullFromProvides(module.uploadInputOgrn(dataLocker, ogrnRepository, saveOgrn, ogrnRequestHandler, uploadNotifier));
  }

  @Override public UploadInputOgrn get() {
    // Left-to-right evaluation resolves saveOgrn before ogrnRequestHandler and uploadNotifier, so
    // a failing provider stops those after it from being resolved.
    return provide(module, dataLocker.get(), ogrnRepository.get(), saveOgrn.get(), ogrnRequestHandler.get(), uploadNotifier.get());
  }
}
