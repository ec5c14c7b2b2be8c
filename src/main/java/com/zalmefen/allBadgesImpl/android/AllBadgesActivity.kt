/*
 * Hosts the all-badges composable inside a bottom-sheet activity base. createIntent builds an
 * explicit intent that targets this class, and Content passes the activity itself to
 * AllBadgesScreen.
 */
package com.zalmefen.allBadgesImpl.android

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity

class AllBadgesActivity: BaseBottomSheetActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, AllBadgesActivity::class.java)
    }

    @Composable
    override fun Content() {
        AllBadgesScreen(this)
    }
}
