package messages

import com.ixrevan.sns.internal.core.data.model.ServerMessage

/**
 * The ixrevan SNS SDK's message for a blank socket frame (ServerMessage.parse gives it for blank
 * input). Written here, not in stubs/, because it extends the SDK's module-internal ServerMessage.
 */
internal class EmptyServerMessage : ServerMessage(Type.EMPTY)
