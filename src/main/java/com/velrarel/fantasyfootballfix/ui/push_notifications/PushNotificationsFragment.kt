/*
 * Screen that lists push notification topics with on/off switches, driven by
 * PushNotificationViewModel. When the view is created it first checks the notification permission:
 * if it is granted, or the device is below API 33, the list is fetched; otherwise the system
 * dialog is launched, and its answer either fetches the list or shows the permission error. The
 * view state drives the refresh spinner, the error message and the list, while one-off failure
 * events become snackbars. Pull to refresh and switch toggles go back to the view model.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.extensions.showSnackbar
import app.pricing.NoChangeAnimationItemAnimator
import app.ui.binding.FragmentPushNotificationsBinding
import app.model.PushNotification
import app.ui.notifications.PushNotificationItem
import com.velrarel.fantasyfootballfix.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PushNotificationsFragment :
    HiltPushNotificationsFragment<FragmentPushNotificationsBinding>(FragmentPushNotificationsBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: PushNotificationViewModel by viewModels()
    /**
     * adapter.update diffs the newly built items against the current ones, so each new state
     * replaces the list in place.
     */
    private val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()

    @Inject
    lateinit var pushNotificationPermissionManager: PushNotificationPermissionManager

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. Denial shows the permission error rather than fetching.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted == true) {
            viewModel.getPushNotifications()
        } else {
            viewModel.showPermissionNotGranted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to the screen checks the permission
        // again and fetches again.
        pushNotificationPermissionManager.checkAndRequest(
            requireContext(),
            permissionGranted = { viewModel.getPushNotifications() },
            askForPermission = { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
        )

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = NoChangeAnimationItemAnimator()

        observeUiState()
        observeEvents()
    }

    override fun onRefresh() {
        viewModel.getPushNotifications()
    }

    private fun observeUiState() {
        // asLiveData ties collection to viewLifecycleOwner, so updates stop when the view is
        // destroyed and start again with the next view.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { viewState ->
            binding.swipeRefreshLayout.isRefreshing = viewState.isLoading
            showError(viewState.error)
            // The list is shown only when there is no error; for example,
            // PushNotificationPermissionNotGranted hides it even if an earlier list is still in
            // the state.
            showList(viewState.error == null, viewState.pushNotifications)
        }
    }

    private fun observeEvents() {
        // Only failure events exist, and each one maps to its own snackbar message.
        viewModel.events.asLiveData().observe(viewLifecycleOwner, { event ->
            when (event) {
                PushNotificationEvent.Failure.PushNotificationActivationFail -> {
                    showSnackbar(R.string.push_notification_activation_fail)
                }

                PushNotificationEvent.Failure.PushNotificationDeactivationFail -> {
                    showSnackbar(R.string.push_notification_deactivation_fail)
                }
            }
        })
    }

    private fun showList(
        isVisible: Boolean,
        pushNotifications: List<PushNotification>,
    ) {
        binding.recyclerView.isVisible = isVisible
        // Each item's callback captures its own notification, so a toggle reports which
        // notification changed along with the new switch value.
        adapter.update(pushNotifications.map { pushNotification ->
            PushNotificationItem(pushNotification, onPushNotificationSwitched = { isSelected ->
                viewModel.onPushNotificationSwitched(isSelected, pushNotification)
            })
        })
    }

    /**
     * With no error the view is hidden; otherwise the text is chosen per error type before the
     * view is made visible.
     */
    private fun showError(error: PushNotificationViewState.ViewError?) = binding.errorMessage.run {
        if (error == null) {
            isGone = true
        } else {
            text = when (error) {
                PushNotificationViewState.ViewError.PushNotificationFetchFail -> {
                    getString(R.string.push_notifications_error_message)
                }

                PushNotificationViewState.ViewError.PushNotificationPermissionNotGranted -> {
                    getString(R.string.push_notifications_permission_not_granted_error_message)
                }
            }
            isVisible = true
        }
    }
}
