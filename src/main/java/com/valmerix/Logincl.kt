/*
 * Shows a login form built with Jetpack Compose. onCreate installs LoginContent as the activity's
 * content, which stacks a label and an outlined text field for the user name, the same pair for
 * the password, and a clickable Login text, inside a padded box with the screen background colour.
 */
package com.valmerix

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class Logincl : ComponentActivity() {

    @Composable
    fun LoginContent() {
        // Padding is applied before background, so the background colour covers only the area
        // inside the 20 dp margin.
        Box(
            modifier = Modifier
                .padding(20.dp).background(colorResource(ColorResources.screen_bg_white))
        ) {
            Column {
                // Labels are plain local strings, not string resources, so they are not translated
                // with the app's locale.
                val userNameLabel = "Enter the user name"
                val passwordLabel = "Enter The Password"
                Text(
                    text = userNameLabel,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(ColorResources.black_white),
                    fontSize = 14.sp
                )
                // Each field receives a new empty string on every recomposition.
                OutlinedTextField(
                    value = String(),
                    onValueChange = {})
                // Padding of 10 dp on every side of an empty Spacer gives a gap 20 dp tall between
                // the user-name field and the password label.
                Spacer(modifier = Modifier.padding(10.dp))
                Text(
                    text = passwordLabel,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(ColorResources.black_white),
                    fontSize = 14.sp
                )
                OutlinedTextField(
                    value = String(),
                    onValueChange = {})
                Text(
                    text = "Login",
                    modifier = Modifier.padding(10.dp).fillMaxWidth().clickable(onClick = {})
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent replaces any view-based layout with the Compose tree for this activity.
        setContent {
            LoginContent()
        }

    }
}
