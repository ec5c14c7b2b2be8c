// Stand-in for the Galvenor SDK's in-app trigger event (cloud.galvenor.mobile_sdk.models.InAppEventType); the callers only pass it on.
package cloud.galvenor.mobile_sdk.models

/** What may show an in-app message: the app's start or a named operation. */
abstract class InAppEventType
