package app.camera3;

import android.content.Context;

import camera.capture.CameraOutputListener;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera;
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating CameraController objects.
 */
public final class CameraControllerFactory implements Factory<CameraController> {
  
  /** The reducer. */
  private final Provider<CameraReducer> reducer;

  /** The context. */
  private final Provider<Context> context;

  /** The router. */
  private final Provider<CameraDetailComponent.Dependencies> router;

  /** The init camera. */
  private final Provider<InitCamera> initCamera;

  /** The switch orientation. */
  private final Provider<SwitchCameraOrientation> switchOrientation;

  /** The event sink. */
  private final Provider<CameraOutputListener> eventSink;

  /** The controller. */
  private final Provider<BaseControllerDependencies> controller;

  /**
   * Instantiates a new camera controller factory.
   *
   * @param reducer the reducer
   * @param context the context
   * @param router the router
   * @param initCamera the init camera
   * @param switchOrientation the switch orientation
   * @param eventSink the event sink
   * @param controller the controller
   */
  private CameraControllerFactory(
      Provider<CameraReducer> reducer,
      Provider<Context> context,
      Provider<CameraDetailComponent.Dependencies> router,
      Provider<InitCamera> initCamera,
      Provider<SwitchCameraOrientation> switchOrientation,
      Provider<CameraOutputListener> eventSink,
      Provider<BaseControllerDependencies> controller
  ) {
    // Stores seven suppliers without calling any of them. The router supplier is typed to
    // CameraDetailComponent.Dependencies, so only that type can be injected
    // as the router.
    this.reducer = reducer;
    this.context = context;
    this.router = router;
    this.initCamera = initCamera;
    this.switchOrientation = switchOrientation;
    this.eventSink = eventSink;
    this.controller = controller;
  }

  /**
   * Creates the factory.
   *
   * @param reducer the reducer
   * @param context the context
   * @param router the router
   * @param initCamera the init camera
   * @param switchOrientation the switch orientation
   * @param eventSink the event sink
   * @param controller the controller
   * @return the camera controller factory
   */
  public static CameraControllerFactory create(
      Provider<CameraReducer> reducer,
      Provider<Context> context,
      Provider<CameraDetailComponent.Dependencies> router,
      Provider<InitCamera> initCamera,
      Provider<SwitchCameraOrientation> switchOrientation,
      Provider<CameraOutputListener> eventSink,
      Provider<BaseControllerDependencies> controller
  ) {
    // Every parameter has a distinct type, so a reordered call fails to compile instead of
    // silently swapping dependencies.
    return new CameraControllerFactory(reducer, context, router, initCamera, switchOrientation, eventSink, controller);
  }

  /**
   * New instance.
   *
   * @param reducer the reducer
   * @param context the context
   * @param router the router
   * @param initCamera the init camera
   * @param switchOrientation the switch orientation
   * @param eventSink the event sink
   * @param controller the controller
   * @return the camera controller
   */
  public static CameraController newInstance(
      CameraReducer reducer,
      Context context,
      CameraDetailComponent.Dependencies router,
      InitCamera initCamera,
      SwitchCameraOrientation switchOrientation,
      CameraOutputListener eventSink,
      BaseControllerDependencies controller
  ) {
    // The module builds the controller from the same seven values in the same order. Its result
    // passes through e before it is returned.
    return Preconditions.checkNotNullFromProvides(CameraModule.createCameraController(
        reducer,
        context,
        router,
        initCamera,
        switchOrientation,
        eventSink,
        controller
    ));
  }

  @Override
  public CameraController get() {
    // All seven suppliers are queried anew on each call, in argument order, and the module is
    // called again. If one supplier throws, the later ones are not asked and no controller is
    // built.
    return newInstance(
        reducer.get(),
        context.get(),
        router.get(),
        initCamera.get(),
        switchOrientation.get(),
        eventSink.get(), controller.get()
    );
  }

}
