package app.threeds2;

import dagger.internal.d_2;
import dagger.internal.j_2;

import app.toolbar.ToolbarReducer;

/**
 * A factory for creating ThreeDsPresenterFactory objects.
 */
public final class ThreeDsRouterFactory implements d_2<ThreeDsPresenterFactory> {
  
  /** The source. */
  private final j_2<ToolbarReducer> source;

  /**
   * Instantiates a new three ds router factory.
   *
   * @param source the source
   */
  private ThreeDsRouterFactory(j_2<ToolbarReducer> source) {
    this.source = source;
  }

  /**
   * Creates the factory.
   *
   * @param source the source
   * @return the three ds router factory
   */
  public static ThreeDsRouterFactory create(j_2<ToolbarReducer> source) {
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
