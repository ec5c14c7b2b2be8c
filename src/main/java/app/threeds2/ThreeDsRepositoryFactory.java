package app.threeds2;

import app.cardinit.CardPaymentInitInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.toolbar.ToolbarReducer;

/**
 * A factory for creating ToolbarReducer objects.
 */
public final class ThreeDsRepositoryFactory implements Factory<ToolbarReducer> {
  

  /** The source. */
  private final Provider<CardPaymentInitInfo> source;

  /**
   * Instantiates a new three ds repository factory.
   *
   * @param source the source
   */
  private ThreeDsRepositoryFactory(Provider<CardPaymentInitInfo> source) {
    this.source = source;
  }

  /**
   * Creates the factory.
   *
   * @param source the source
   * @return the three ds repository factory
   */
  public static ThreeDsRepositoryFactory create(Provider<CardPaymentInitInfo> source) {
    return new ThreeDsRepositoryFactory(source);
  }

  /**
   * New instance.
   *
   * @param source the source
   * @return the tool bar reducer
   */
  public static ToolbarReducer newInstance(CardPaymentInitInfo source) {
    // Produces the ToolbarReducer that ThreeDsRouterFactory consumes, built by the module from
    // CardPaymentInitInfo. It passes through e before it is returned.
    return Preconditions.checkNotNullFromProvides(ThreeDsModule.createReducer(source));
  }

  @Override
  public ToolbarReducer get() {
    // CardPaymentInitInfo is fetched on every call, and the module is asked for a reducer each
    // time.
    return newInstance(source.get());
  }

}
