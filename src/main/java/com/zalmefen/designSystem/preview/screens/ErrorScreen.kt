/*
 * Renders a preview screen with a back-navigation bar above an error message built from an
 * unspecified network error with a null argument. Back pops the navigation stack, and the error
 * message's trailing action shows a short toast.
 */
package com.zalmefen.designSystem.preview.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon

import errors2.NetworkError

@Composable
fun ErrorScreen(navController: NavController, context: Context) {
    // Children stack from the top and are centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // navigateUp returns to the previous destination in the back stack.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = {
                navController.navigateUp()
            },
            title = "Ошибка"
        )
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            networkError = NetworkError.UnspecifiedNetworkError(null)
        ) {
            // The toast uses the caller-supplied context, so the screen needs one that can show
            // toasts.
            Toast.makeText(context, "Pressed retry", Toast.LENGTH_SHORT).show()
        }
    }
}
