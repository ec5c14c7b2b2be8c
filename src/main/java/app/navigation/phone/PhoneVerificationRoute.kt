/*
 * Names the two phone verification screens as routes, each carrying a fixed string name.
 */
package app.navigation.phone

sealed class PhoneVerificationRoute(val routeName: String) {
    data object SendSmsScreen : PhoneVerificationRoute("SendSmsScreen")

    data object EnterCodeScreen : PhoneVerificationRoute("EnterCodeScreen")
}
