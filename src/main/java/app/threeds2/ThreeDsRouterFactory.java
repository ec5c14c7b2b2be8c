package app.threeds2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.toolbar.ToolbarReducer;

/**
 * A factory for creating ThreeDsPresenterFactory objects.
 */
public final class ThreeDsRouterFactory implements Factory<ThreeDsPresenterFactory> {
  
  /** The source. */
  private final Provider<ToolbarReducer> source;

  /**
   * Instantiates a new three ds router factory.
   *
   * @param source the source
   */
  private ThreeDsRouterFactory(Provider<ToolbarReducer> source) {
    this.source = source;
  }

  /**
   * Creates the factory.
   *
   * @param source the source
   * @return the three ds router factory
   */
  public static ThreeDsRouterFactory create(Provider<ToolbarReducer> source) {
    return new ThreeDsRouterFactory(source);
  }

  /**
   * New instance.
   *
   * @param source the source
   * @return the three ds presenter factory
   */
  public static ThreeDsPresenterFactory newInstance(
      ToolbarReducer source) {
    // Builds ThreeDsPresenterFactory with its own constructor, not through ThreeDsModule, and does
    // not pass the result through e.
    return new ThreeDsPresenterFactory(source);
  }

  @Override
  public ThreeDsPresenterFactory get() {
    // A ToolbarReducer is fetched on every call, so each presenter factory wraps whatever that
    // supplier returns.
    return newInstance(source.get());
  }

}
