/*
 * Provides a base activity whose content is drawn with Compose. onCreate builds the view model
 * through createViewModel, runs the initActivity hook, and then sets Compose content that
 * remembers a nav controller before drawing the subclass's Content. backHandler sends system back
 * presses through that nav controller. navController is assigned only during composition, so it
 * has no value until setContent runs.
 */
package com.zalmefen.android.base.compose

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.navigation.rememberBaseNavController
import com.zalmefen.android.base.BaseActivity
import androidx.navigation.NavHostController

abstract class BaseComposeActivity<UI_DATA, UI_EVENT> : BaseActivity() {

    lateinit var navController: NavHostController
    lateinit var viewModel: ViewModel


    /**
     * If enabled is true, a back press only calls onEnabled, with no pop and no finish. The
     * default of false falls through to the back-stack check.
     */
    @Composable
    fun backHandler(
        enabled: Boolean = false,
        onEnabled: () -> Unit = {},
        onDisabled: () -> Unit = {}
    ) {
        BackHandler {
            // Pops the back stack when there is a previous entry, otherwise finishes the activity
            if (enabled) {
                onEnabled()
            } else if (navController.previousBackStackEntry != null) {
                onEnabled()
                navController.popBackStack()
            } else {
                onDisabled()
                finish()
            }
        }
    }

    @Composable
    private fun initNavController() {
        navController = rememberBaseNavController()
    }

    @Composable
    abstract fun Content()

    abstract fun createViewModel(): ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created before initActivity, so the hook can already use it.
        viewModel = createViewModel()

        initActivity()

        setContent {
            // This must run before Content, because Content and backHandler read the lateinit
            // navController, and reading it earlier throws.
            initNavController()
            Content()
        }
    }

    protected open fun initActivity() {}
}
