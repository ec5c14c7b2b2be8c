/*
 * Dagger factory whose product is itself a factory type. get() resolves a MyTariffsReducer and a
 * ResourceProvider and hands them to MyTariffsModule.createPresenterFactory, returning the
 * MyTariffsPresenterFactory it builds. Its shape matches the close-task presenter factory and
 * differs only in module and reducer type.
 */
package app.tariffs.di;

import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer;
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenterFactory;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a MyTariffsPresenterFactory from a reducer and a ResourceProvider. The field named
 * eventBusProvider is the one that supplies the ResourceProvider.
 */
public final class MyTariffsPresenterFactoryFactory implements Factory<MyTariffsPresenterFactory> {
  private final MyTariffsModule module;

  private final Provider<MyTariffsReducer> reducerProvider;

  private final Provider<ResourceProvider> eventBusProvider;

  private MyTariffsPresenterFactoryFactory(MyTariffsModule module,
          Provider<MyTariffsReducer> reducerProvider, Provider<ResourceProvider> eventBusProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MyTariffsPresenterFactoryFactory create(MyTariffsModule module,
          Provider<MyTariffsReducer> reducerProvider, Provider<ResourceProvider> eventBusProvider) {
    return new MyTariffsPresenterFactoryFactory(module, reducerProvider, eventBusProvider);
  }

  /**
   * Usable without a factory instance by code that already holds the reducer and the resource
   * provider.
   */
  public static MyTariffsPresenterFactory providePresenter(MyTariffsModule instance,
          MyTariffsReducer reducer, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws NullPointerException when createPresenterFactory returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenterFactory(reducer, resourceProvider));
  }

  @Override
  public MyTariffsPresenterFactory get() {
    return providePresenter(module, reducerProvider.get(), eventBusProvider.get());
  }
}
