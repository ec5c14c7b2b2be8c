package app.cytarix;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trialImpl.pages.tariffs.interactors.CytaRixReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.trial.CaltaRixEditorRepository;

/**
 * A factory for creating CytaRixReducer objects.
 */
public final class CytaRixReducerFactory implements Factory<CytaRixReducer> {


  /** The gateway. */
  private final Provider<CaltaRixEditorRepository> gateway;

  /** The data locker. */
  private final Provider<DataLocker> dataLocker;

  /**
   * Instantiates a new trial tariffs reducer factory.
   *
   * @param dataLocker the data locker
   * @param gateway the gateway
   */
  private CytaRixReducerFactory(
      Provider<DataLocker> dataLocker,
      Provider<CaltaRixEditorRepository> gateway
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
      Provider<DataLocker> dataLocker,
      Provider<CaltaRixEditorRepository> gateway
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
    return Preconditions.checkNotNullFromProvides(CytaRixModule.INSTANCE.provideReducer(dataLocker, gateway));
  }

  @Override
  public CytaRixReducer get() {
    // Both suppliers are queried on every call, dataLocker first, and the module is asked for a
    // reducer each time.
    return newInstance(dataLocker.get(), gateway.get());
  }
}
