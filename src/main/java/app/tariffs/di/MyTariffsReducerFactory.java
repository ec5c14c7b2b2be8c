/*
 * Dagger factory for MyTariffsReducer that passes a DataLocker and a MyTariffsRepository to
 * MyTariffsModule.createReducer. Each get() resolves both providers and returns the module's
 * non-null result.
 */
package app.tariffs.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer;

import app.tariffs.cache.MyTariffsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTariffsReducerFactory implements Factory<MyTariffsReducer> {
  private final MyTariffsModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Supplies the MyTariffsRepository, which is the reducer's second argument.
   */
  private final Provider<MyTariffsRepository> apiProvider;

  private MyTariffsReducerFactory(MyTariffsModule module, Provider<DataLocker> lockerProvider,
          Provider<MyTariffsRepository> apiProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.apiProvider = apiProvider;
  }

  public static MyTariffsReducerFactory create(MyTariffsModule module,
          Provider<DataLocker> lockerProvider, Provider<MyTariffsRepository> apiProvider) {
    return new MyTariffsReducerFactory(module, lockerProvider, apiProvider);
  }

  public static MyTariffsReducer provideMyTariffsReducer(MyTariffsModule instance,
          DataLocker locker, MyTariffsRepository api) {
    // A null reducer from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createReducer(locker, api));
  }

  @Override
  public MyTariffsReducer get() {
    return provideMyTariffsReducer(module, lockerProvider.get(), apiProvider.get());
  }
}
