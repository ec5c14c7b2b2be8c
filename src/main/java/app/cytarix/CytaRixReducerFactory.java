package app.cytarix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

import app.data.trial.CaltaRixEditorRepository;

/**
 * A factory for creating CytaRixReducer objects.
 */
public final class CytaRixReducerFactory implements d_2<CytaRixReducer> {


  /** The gateway. */
  private final j_2<CaltaRixEditorRepository> gateway;

  /** The data locker. */
  private final j_2<DataLocker> dataLocker;

  /**
   * Instantiates a new trial tariffs reducer factory.
   *
   * @param dataLocker the data locker
   * @param gateway the gateway
   */
  private CytaRixReducerFactory(
      j_2<DataLocker> dataLocker,
      j_2<CaltaRixEditorRepository> gateway
  ) {
    // Fields are declared gateway first, but the parameter order everywhere is dataLocker then
    // gateway. The constructor, create, newInstance and get must all keep that order.
    this.dataLocker = dataLocker;
    this.gateway = gateway;
  }

  /**
   * Creates the factory.
   *
   * @param dataLocker the data locker
   * @param gateway the gateway
   * @return the trial tariffs reducer factory
   */
  public static CytaRixReducerFactory create(
      j_2<DataLocker> dataLocker,
      j_2<CaltaRixEditorRepository> gateway
  ) {
    return new CytaRixReducerFactory(dataLocker, gateway);
  }

  /**
   * New instance.
   *
   * @param dataLocker the data locker
   * @param gateway the gateway
   * @return the trial tariffs reducer
   */
  public static CytaRixReducer newInstance(DataLocker dataLocker, CaltaRixEditorRepository gateway) {
    return i_2.e(CytaRixModule.provideReducer(dataLocker, gateway));
  }

  @Override
  public CytaRixReducer get() {
    // Both suppliers are queried on every call, dataLocker first, and the module is asked for a
    // reducer each time.
    return newInstance(dataLocker.get(), gateway.get());
  }
}
