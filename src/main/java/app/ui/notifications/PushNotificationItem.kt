/*
 * Shows one push-notification setting as a Groupie list row with a title, a description and an
 * on/off switch, and reports switch toggles through the given callback. Groupie creates the view
 * binding from the row layout, then bind fills it from the model; getId and hasSameContentAs let
 * the list tell rows apart and skip rebinding unchanged ones.
 */
package app.ui.notifications

import android.view.View
import app.model.PushNotification as PushNotificationModel
import app.ui.binding.PushSettingBinding
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class PushNotificationItem(
    private val pushNotification: PushNotificationModel,
    private val onPushNotificationSwitched: (Boolean) -> Unit
) : BindableItem<PushSettingBinding>() {

    override fun bind(viewBinding: PushSettingBinding, position: Int) {
        val pushTitle = viewBinding.title
        val pushDescription = viewBinding.description
        val pushSwitch = viewBinding.pnSwitch
        pushTitle.text = pushNotification.title
        pushDescription.text = pushNotification.description
        pushSwitch.isEnabled = pushNotification.isSelectable
        // Detach the listener so restoring the checked state does not trigger a callback
        pushSwitch.setOnCheckedChangeListener(null)
        pushSwitch.isChecked = pushNotification.isEnabled
        // The callback gets only the new checked state, not which notification it belongs to.
        pushSwitch.setOnCheckedChangeListener { _, isChecked -> onPushNotificationSwitched(isChecked) }
    }

    override fun initializeViewBinding(view: View): PushSettingBinding {
        return PushSettingBinding.bind(view)
    }

    override fun getId(): Long {
        return pushNotification.id.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.item_push_notification
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        if (this::class.java != other::class.java) return false
        other as PushNotificationItem
        // The callback is not compared, so a new lambda with an equal model counts as unchanged.
        if (pushNotification != other.pushNotification) return false
        return true
    }
}
