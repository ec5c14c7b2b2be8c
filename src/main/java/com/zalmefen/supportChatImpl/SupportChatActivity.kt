/*
 * Shows the chat SDK's fragment inside this activity's layout. createIntent builds an explicit
 * intent for this screen from just a context, with no extras.
 */
package com.zalmefen.supportChatImpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.zalmefen.android.base.BaseActivity

class SupportChatActivity : BaseActivity() {

    private fun addChatFragment(savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment and adding it again would stack a second chat.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.supportChatContainer, JivoChatFragment())
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_chat)

        setWhiteStatusBar()
        addChatFragment(savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SupportChatActivity::class.java)
        }
    }
}
