/*
 * Hosts a conversation with a contact: it reads the ConversationRequest from its launch intent and
 * places a ConversationFragment built from that request into the fragment container.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.messaging.ConversationRequest
import resourceids.mixed.ConversationTagKeys
import resourceids.mixed.ItemViewTypes

/**
 * Переписка с контактом
 */
class ConversationActivity : BaseActivity() {
    private val request: ConversationRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ItemViewTypes.activity_conversation)
        setWhiteStatusBar()
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already in place, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    ConversationTagKeys.fragment_container,
                    ConversationFragment.newInstance(request)
                )
                .commit()
        }
    }

    companion object {
        /**
         * Puts the request into the intent that starts this activity; onCreate hands that request
         * on to the fragment.
         */
        fun createIntent(context: Context, request: ConversationRequest): Intent =
            Intent(context, ConversationActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
