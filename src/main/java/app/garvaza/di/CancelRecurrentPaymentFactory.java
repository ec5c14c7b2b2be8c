/*
 * Wraps GarvaZaModule.createCancelRecurrentPayment as a Dagger Factory. The static create method
 * stores the module and four providers. Each get() then draws one value from every provider and
 * passes them, in the module method's argument order, to the static provide method. That static
 * method can also be called directly with ready objects, so a caller can build the interactor
 * without any providers.
 */
package app.garvaza.di;

import app.garvaza.GarvaZaRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.CancelRecurrentPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a CancelRecurrentPayment by passing four dependencies to
 * GarvaZaModule.createCancelRecurrentPayment. Nothing is cached here, so each get() returns
 * whatever the module method gives for freshly resolved inputs.
 */
public final class CancelRecurrentPaymentFactory implements Factory<CancelRecurrentPayment> {
  private final GarvaZaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the GarvaZaRepository that reaches the module method as its cancelDeps argument; the
   * field name has no effect on which binding is injected.
   */
  private final Provider<GarvaZaRepository> cancelDepsProvider;

  private final Provider<ZendaLixRepeatOptionOff> zendaLixRepeatProvider;

  private final Provider<UpdateMyTariffList> updateTariffListProvider;

  /**
   * Private, so instances come only through create.
   */
  private CancelRecurrentPaymentFactory(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> cancelDepsProvider,
      Provider<ZendaLixRepeatOptionOff> zendaLixRepeatProvider,
      Provider<UpdateMyTariffList> updateTariffListProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.cancelDepsProvider = cancelDepsProvider;
    this.zendaLixRepeatProvider = zendaLixRepeatProvider;
    this.updateTariffListProvider = updateTariffListProvider;
  }

  public static CancelRecurrentPaymentFactory create(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> cancelDepsProvider,
      Provider<ZendaLixRepeatOptionOff> zendaLixRepeatProvider,
      Provider<UpdateMyTariffList> updateTariffListProvider) {
    // Takes providers rather than values, so no dependency is resolved until get() runs.
    return new CancelRecurrentPaymentFactory(component, dataLockerProvider, cancelDepsProvider, zendaLixRepeatProvider, updateTariffListProvider);
  }

  public static CancelRecurrentPayment provideCancelRecurrentPayment(
      GarvaZaModule component, DataLocker dataLocker,
      GarvaZaRepository cancelDeps, ZendaLixRepeatOptionOff zendaLixRepeat,
      UpdateMyTariffList updateMyTariffList) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither this method nor get() hands back null.
    return Preconditions.checkNotNullFromProvides(component.createCancelRecurrentPayment(dataLocker, cancelDeps, zendaLixRepeat, updateMyTariffList));
  }

  @Override
  public CancelRecurrentPayment get() {
    // Every provider's get() is called once per call here, in argument order. With unscoped
    // providers, each call builds fresh dependencies and a new CancelRecurrentPayment.
    return provideCancelRecurrentPayment(component, dataLockerProvider.get(), cancelDepsProvider.get(), zendaLixRepeatProvider.get(), updateTariffListProvider.get());
  }
}
