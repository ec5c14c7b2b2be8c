package app.camera3;

import android.content.Context;

import camera.capture.CameraOutputListener;

import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer;
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera;
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation;
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * A factory for creating CameraController objects.
 */
public final class CameraControllerFactory implements d_2<CameraController> {
  
  /** The reducer. */
  private final j_2<CameraReducer> reducer;

  /** The context. */
  private final j_2<Context> context;

  /** The router. */
  private final j_2<CameraComponent.IxtaRoVerificationSubcomponentImpl> router;

  /** The init camera. */
  private final j_2<InitCamera> initCamera;

  /** The switch orientation. */
  private final j_2<SwitchCameraOrientation> switchOrientation;

  /** The event sink. */
  private final j_2<CameraOutputListener> eventSink;

  /** The controller. */
  private final j_2<BaseControllerDependencies> controller;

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
      j_2<CameraReducer> reducer,
      j_2<Context> context,
      j_2<CameraComponent.IxtaRoVerificationSubcomponentImpl> router,
      j_2<InitCamera> initCamera,
      j_2<SwitchCameraOrientation> switchOrientation,
      j_2<CameraOutputListener> eventSink,
      j_2<BaseControllerDependencies> controller
  ) {
    // Stores seven suppliers without calling any of them. The router supplier is typed to
    // CameraComponent.IxtaRoVerificationSubcomponentImpl, so only that type can be injected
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
      j_2<CameraReducer> reducer,
      j_2<Context> context,
      j_2<CameraComponent.IxtaRoVerificationSubcomponentImpl> router,
      j_2<InitCamera> initCamera,
      j_2<SwitchCameraOrientation> switchOrientation,
      j_2<CameraOutputListener> eventSink,
      j_2<BaseControllerDependencies> controller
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
      CameraComponent.IxtaRoVerificationSubcomponentImpl router,
      InitCamera initCamera,
      SwitchCameraOrientation switchOrientation,
      CameraOutputListener eventSink,
      BaseControllerDependencies controller
  ) {
    // The module builds the controller from the same seven values in the same order. Its result
    // passes through e before it is returned.
    return i_2.e(CameraModule.createCameraController(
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
