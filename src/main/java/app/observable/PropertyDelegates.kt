/*
 * Declares an empty singleton object in the observable package; it has no members.
 */
package app.observable

object PropertyDelegates
