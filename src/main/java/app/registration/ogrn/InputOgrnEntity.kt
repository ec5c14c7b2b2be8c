/*
 * Holds an entered OGRN string and an optional error text, both mutable.
 */
package app.registration.ogrn

data class InputOgrnEntity(var ogrn: String, var errorText: String?)
