/*
 * Builds a ProcessZendaLixSelection from one dependency, a GetOrderStatus, by resolving it from
 * its provider on each get() and passing it to the module's provide method. Unlike the init, load,
 * update and upload interactors built alongside it, it takes no DataLocker or repository.
 */
package melvoVia;

import com.zalmefen.network.interactors.money.GetOrderStatus;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ProcessZendaLixSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces ProcessZendaLixSelection through module.provideProcessZendaLixSelection, with no caching at this level.
 */
public final class ProcessZendaLixSelectionFactory implements Factory<ProcessZendaLixSelection> {
  private final ZendaLixSelectionModule module;

  private final Provider<GetOrderStatus> getOrderStatusProvider;

  private ProcessZendaLixSelectionFactory(ZendaLixSelectionModule module,
      Provider<GetOrderStatus> getOrderStatusProvider) {
    this.module = module;
    this.getOrderStatusProvider = getOrderStatusProvider;
  }

  @Override
  public ProcessZendaLixSelection get() {
    // A GetOrderStatus is asked of the provider on every call, so whether instances are shared
    // depends on how that provider was bound.
    return provideProcessZendaLixSelection(module, getOrderStatusProvider.get());
  }

  public static ProcessZendaLixSelectionFactory create(ZendaLixSelectionModule module,
      Provider<GetOrderStatus> getOrderStatusProvider) {
    return new ProcessZendaLixSelectionFactory(module, getOrderStatusProvider);
  }

  public static ProcessZendaLixSelection provideProcessZendaLixSelection(ZendaLixSelectionModule module,
      GetOrderStatus getOrderStatus) {
    return Preconditions.checkNotNullFromProvides(module.provideProcessZendaLixSelection(getOrderStatus));
  }
}
