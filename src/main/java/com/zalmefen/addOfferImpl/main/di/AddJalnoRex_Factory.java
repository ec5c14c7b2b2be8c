/*
 * Supplies AddJalnoRex instances to the dependency graph by asking AddOfferModule to build one
 * from an offer editor, a context repository, a data locker and an event handler. create stores
 * the module and the four providers, get resolves them and hands the results to the static provide
 * method, and that method rejects a null result from the module.
 */
package com.zalmefen.addOfferImpl.main.di;

import analytics.core.EventHandler;
import addoffer.cache.AddOfferContextRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AddJalnoRex from the module and four injected handles. Every get() calls get() on
 * all four handles.
 */
public final class AddJalnoRex_Factory implements Factory<AddJalnoRex> {
  private final AddOfferModule module;

  private final Provider<GetOfferEditor> editorProvider;

  /**
   * Despite its name, this supplies the AddOfferContextRepository given to the module as the
   * second argument.
   */
  private final Provider<AddOfferContextRepository> analyticsProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Despite its name, this supplies the EventHandler given to the module as the last argument.
   */
  private final Provider<EventHandler> repositoryProvider;

  /**
   * Private, so instances are made only through create.
   */
  private AddJalnoRex_Factory(AddOfferModule module,
      Provider<GetOfferEditor> editorProvider, Provider<AddOfferContextRepository> analyticsProvider,
      Provider<DataLocker> dataLockerProvider, Provider<EventHandler> repositoryProvider) {
    this.module = module;
    this.editorProvider = editorProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AddJalnoRex_Factory create(AddOfferModule module,
      Provider<GetOfferEditor> editorProvider, Provider<AddOfferContextRepository> analyticsProvider,
      Provider<DataLocker> dataLockerProvider, Provider<EventHandler> repositoryProvider) {
    return new AddJalnoRex_Factory(module, editorProvider, analyticsProvider, dataLockerProvider, repositoryProvider);
  }

  /**
   * Static entry for callers that already hold the four instances. Arguments go positionally in
   * the order module.provideAddJalnoRex takes them.
   */
  public static AddJalnoRex provideAddJalnoRex(AddOfferModule module,
      GetOfferEditor editor, AddOfferContextRepository analytics, DataLocker dataLocker,
      EventHandler repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(module.provideAddJalnoRex(editor, analytics, dataLocker, repository));
  }

  @Override
  public AddJalnoRex get() {
    // Whether callers share one AddJalnoRex depends on the module method and on any scoping
    // wrapped around this factory; nothing here caches the result.
    return provideAddJalnoRex(module, editorProvider.get(), analyticsProvider.get(), dataLockerProvider.get(), repositoryProvider.get());
  }
}
