package com.zalmefen.messagingImpl.conversation.presentation

/** True when the item carries an information message. */
internal fun ConversationView.MessageItem.hasDetails() = informationMessage != null
