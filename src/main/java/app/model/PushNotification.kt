package app.model

/**
 * One push setting as the settings screen shows it: isEnabled is whether the setting is on (the
 * switch is checked), isSelectable whether the user can change it now.
 */
data class PushNotification(
    val id: Int,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val isSelectable: Boolean,
)
