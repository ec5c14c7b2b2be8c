/*
 * Wraps WheelsModule.providePresentationFactory as a Dagger factory whose only input is the
 * reducer. The class name matches the presentation type it yields, so that type is always spelled
 * out in full. WheelsComponents wraps it in DoubleCheck, so getPresentationController hands out
 * one presenter factory per component.
 */
package wheels;

import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the page's presenter factory from the reducer alone, through
 * WheelsModule.providePresentationFactory.
 */
public final class WheelsPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory> {
    private final WheelsModule wheelsModule;

    /**
     * In WheelsComponents this yields the same memoized reducer that the controller receives.
     */
    private final Provider<WheelsReducer> wheelsReducerProvider;

    private WheelsPresenterFactory(WheelsModule wheelsModule,
                                   Provider<WheelsReducer> wheelsReducerProvider) {
        this.wheelsModule = wheelsModule;
        this.wheelsReducerProvider = wheelsReducerProvider;
    }

    public static WheelsPresenterFactory create(WheelsModule wheelsModule,
                                                Provider<WheelsReducer> wheelsReducerProvider) {
        return new WheelsPresenterFactory(wheelsModule, wheelsReducerProvider);
    }

    public static com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory providePresentationFactory(WheelsModule wheelsModule,
                                                             WheelsReducer reducer) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.providePresentationFactory(reducer));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory get() {
        return providePresentationFactory(wheelsModule, wheelsReducerProvider.get());
    }
}
