/*
 * Supplies CancelRecurrentPayment objects for a Dagger object graph. The module instance and four
 * providers are captured once through create. Each get() pulls a fresh value from every provider
 * and hands them to the module's createCancelRecurrentPayment. The result is checked for null
 * before it is returned. Nothing is cached here, so every get() asks the module for a new object.
 */
package app.tariff.limited;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.CancelRecurrentPayment;
import tariff.LimitedTariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelRecurrentPaymentFactory implements Factory<CancelRecurrentPayment> {
  /**
   * Module that owns the construction logic; every object this factory returns comes from its
   * createCancelRecurrentPayment method.
   */
  private final LimitedTariffModule dependencies;

  private final Provider<ZendaLixRepeatOptionOff> zendaLixOptionOffProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LimitedTariffRepository> tariffDependencyProvider;

  private final Provider<UpdateMyTariffList> updateTariffListProvider;

  /**
   * Private so that instances are made only through create, which takes the same five arguments in
   * the same order.
   */
  private CancelRecurrentPaymentFactory(LimitedTariffModule dependencies,
      Provider<ZendaLixRepeatOptionOff> zendaLixOptionOffProvider,
      Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider,
      Provider<UpdateMyTariffList> updateTariffListProvider) {
    this.dependencies = dependencies;
    this.zendaLixOptionOffProvider = zendaLixOptionOffProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.tariffDependencyProvider = tariffDependencyProvider;
    this.updateTariffListProvider = updateTariffListProvider;
  }

  public static CancelRecurrentPaymentFactory create(LimitedTariffModule dependencies, Provider<ZendaLixRepeatOptionOff> zendaLixOptionOffProvider, Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider, Provider<UpdateMyTariffList> updateTariffListProvider) {
    return new CancelRecurrentPaymentFactory(dependencies, zendaLixOptionOffProvider, dataLockerProvider, tariffDependencyProvider, updateTariffListProvider);
  }

  public static CancelRecurrentPayment newInstance(LimitedTariffModule instance, ZendaLixRepeatOptionOff zendaLixOptionOff, DataLocker dataLocker, LimitedTariffRepository tariffDependency, UpdateMyTariffList updateTariffList) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null CancelRecurrentPayment from this path.
    return Preconditions.checkNotNullFromProvides(instance.createCancelRecurrentPayment(zendaLixOptionOff, dataLocker, tariffDependency, updateTariffList));
  }

  @Override
  public CancelRecurrentPayment get() {
    // Each provider's get() runs on every call, so any scoping or caching of the four inputs is
    // decided by the providers passed to create, not here.
    return newInstance(dependencies, zendaLixOptionOffProvider.get(), dataLockerProvider.get(), tariffDependencyProvider.get(), updateTariffListProvider.get());
  }
}
