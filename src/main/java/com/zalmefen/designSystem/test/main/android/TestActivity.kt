/*
 * Sets this activity's Compose content to TestScreen and passes the activity itself as its
 * argument.
 */
package com.zalmefen.designSystem.test.main.android

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity

class TestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this@TestActivity

        setContent {
            TestScreen(activity)
        }
    }

    companion object
}
