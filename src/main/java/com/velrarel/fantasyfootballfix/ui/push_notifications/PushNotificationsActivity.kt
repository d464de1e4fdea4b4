/*
 * Sets up the screen on creation: it is fixed to portrait, SettingsBinding becomes the content,
 * and its toolbar serves as the action bar.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.extensions.getCompatColor
import app.ui.binding.SettingsBinding
import com.velrarel.fantasyfootballfix.R

class PushNotificationsActivity : HiltPushNotificationsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar has to be set first, because until then supportActionBar can be null and the
        // safe call would skip the up button.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbar.setBackgroundColor(getCompatColor(R.color.fff_dark_blue))
    }
}
