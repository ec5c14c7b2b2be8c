/*
 * Supplies the RemoteMessageHandler from PushMessageHandlerModule.providerRemoteMessageHandler,
 * which takes six dependencies: Moshi, a PushMessageHandler, Schedulers, PushApi, a
 * ProfileRepository and a HistoryRepository. Each is held as its own provider and none is read
 * until get runs, at which point all six are resolved before the module method is called. Several
 * of these inputs are output types of other factories in this package, so building the handler
 * needs the parser, the push handler, the schedulers and the PushApi to be obtainable.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.push.RemoteMessageHandler;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory implements Factory<RemoteMessageHandler> {
  private final PushMessageHandlerModule module;

  private final Provider<Moshi> moshiProvider;

  /**
   * This is the same type PushMessageHandlerModule_ProvidePushMessageHandlerFactory returns from
   * its delegate map.
   */
  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory(
      PushMessageHandlerModule module, Provider<Moshi> moshiProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<Schedulers> schedulersProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory create(
      PushMessageHandlerModule module, Provider<Moshi> moshiProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<Schedulers> schedulersProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    // Providers are passed through in constructor order; since all six have different types, a
    // swapped pair would not compile.
    return new PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory(module, moshiProvider, pushMessageHandlerProvider, schedulersProvider, pushApiProvider, profileRepositoryProvider, historyRepositoryProvider);
  }

  public static RemoteMessageHandler providerRemoteMessageHandler(PushMessageHandlerModule module,
      Moshi moshi, PushMessageHandler pushMessageHandler, Schedulers schedulers,
      PushApi pushApi, ProfileRepository profileRepository,
      HistoryRepository historyRepository) {
    return Preconditions.e(module.providerRemoteMessageHandler(moshi, pushMessageHandler, schedulers, pushApi, profileRepository, historyRepository));
  }

  @Override
  public RemoteMessageHandler get() {
    // The six providers are queried left to right, Moshi first and the history repository last,
    // and an exception from any one of them propagates before the handler is built.
    return providerRemoteMessageHandler(module, moshiProvider.get(), pushMessageHandlerProvider.get(), schedulersProvider.get(), pushApiProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get());
  }
}
