// Stand-in for the ixrevan SNS SDK's socket message base (re-homed as messages.Message): the root that
// the SDK's ServerMessage extends.
package messages

/** A message exchanged with the verification server's socket. */
abstract class Message
