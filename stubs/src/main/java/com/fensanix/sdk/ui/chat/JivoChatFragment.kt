package com.fensanix.sdk.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fensanix.sdk.Jivo

/**
 * Stand-in for the Jivo support-chat SDK's chat screen (com.fensanix.sdk, not served by any
 * registry): shows the chat's welcome message from the chat settings, then the chat messages that
 * reached the SDK as pushes, oldest first.
 */
class JivoChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val messages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        Jivo.config?.welcomeMessage?.let { messages.addView(TextView(context).apply { setText(it) }) }
        Jivo.receivedMessages.forEach { data ->
            messages.addView(TextView(context).apply { text = data[Jivo.MESSAGE_KEY].orEmpty() })
        }
        return ScrollView(context).apply { addView(messages) }
    }
}
