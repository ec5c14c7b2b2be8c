// Stand-in for the Galvenor SDK's in-app targeting tree as read from the config (cloud.galvenor.mobile_sdk.models.TreeTargetingDto); the callers only pass it on.
package cloud.galvenor.mobile_sdk.models

/** One node of an in-app's targeting tree. */
abstract class TreeTargetingDto
