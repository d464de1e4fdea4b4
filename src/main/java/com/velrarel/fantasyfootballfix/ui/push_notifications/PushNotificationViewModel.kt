package com.velrarel.fantasyfootballfix.ui.push_notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PushNotification
import app.repository.DataState
import app.repository.PushNotificationsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the PushNotificationsActivity view. Uses delayed loading strategy and toggles
 * local UI state for switches if an API call fails.
 */
class PushNotificationViewModel(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val pushNotificationMapper: PushNotificationMapper
) : ViewModel() {

    private var loadingJob: Job? = null
    private val mutableUiState = MutableStateFlow(PushNotificationViewState())
    val uiState = mutableUiState.asStateFlow()

    // A UI channel that delivers discrete events to the View.
    private val mutableEvents = MutableSharedFlow<PushNotificationEvent>(extraBufferCapacity = 1)
    /**
     * With no replay and a buffer of one, tryEmit never suspends. Events sent while no one
     * collects are dropped.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * Builds a list of PushNotifications Models having updated the on state (isEnabled) for the
     * changed notification object, and the isSelectable flag for all objects. Used to provide instant
     * feedback of the switch toggles to the UI with delayed loading added.
     */
    private fun buildSelectedList(switchedNotification: PushNotification, isSelected: Boolean, isSelectable: Boolean) =
        mutableUiState.value.pushNotifications.map {
            // The toggled item gets both flags and every other item only isSelectable. For example,
            // switching item 3 on with isSelectable false gives item 3 selected and all items
            // disabled.
            if (it.id == switchedNotification.id) it.copy(
                isEnabled = isSelected,
                isSelectable = isSelectable
            ) else it.copy(isSelectable = isSelectable)
        }

    /**
     * After 100 ms, sets isLoading and shows the given list. The job is kept in loadingJob so it
     * can be cancelled.
     */
    private fun startDelayedLoading(pushNotifications: List<PushNotification>) {
        // If the data takes longer to load, let the user know.
        loadingJob = viewModelScope.launch {
            delay(100)
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = true,
                pushNotifications = pushNotifications,
            )
        }
    }

    fun getPushNotifications() {
        // Shows loading and clears any earlier error before the request starts.
        mutableUiState.value = mutableUiState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            when (val result = pushNotificationsRepository.getPushNotifications()) {
                is DataState.Success -> {
                    val mapped = pushNotificationMapper.map(result.data)

                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        error = null,
                        pushNotifications = mapped,
                    )
                }
                is DataState.Error -> {
                    // On failure the current list is left as it was; only the error is set.
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        error = PushNotificationViewState.ViewError.PushNotificationFetchFail
                    )
                }
            }
        }
    }

    fun onPushNotificationSwitched(isSelected: Boolean, pushNotification: PushNotification) {
        // Updates the switch and disables all toggles while the request runs.
        startDelayedLoading(buildSelectedList(pushNotification, isSelected, isSelectable = false))

        viewModelScope.launch {
            // The switch's new value picks the call: deactivate when it is off, activate when it
            // is on.
            val result = if (!isSelected) {
                pushNotificationsRepository.deactivatePushNotification(pushNotification.id)
            } else {
                pushNotificationsRepository.activatePushNotification(pushNotification.id)
            }
            // Cancel any pending delayed loading update.
            loadingJob?.cancel()

            when (result) {
                is DataState.Success -> {
                    val mapped = pushNotificationMapper.map(result.data)

                    // On success the list is replaced by the server's list; error is not changed.
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        pushNotifications = mapped
                    )
                }
                is DataState.Error -> {
                    // Roll back the switch and re-enable the toggles.
                    val mapped = buildSelectedList(pushNotification, !isSelected, isSelectable = true)
                    // Passing !isSelected restores the switch's earlier value.
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        pushNotifications = mapped,
                    )

                    // Emit a one-off event for the failed switch.
                    mutableEvents.tryEmit(
                        if (isSelected) {
                            // The event names the state the user asked for, not the restored one.
                            PushNotificationEvent.Failure.PushNotificationActivationFail
                        } else {
                            PushNotificationEvent.Failure.PushNotificationDeactivationFail
                        }
                    )
                }
            }
        }
    }

    fun showPermissionNotGranted() {
        // Stops loading and shows that the notification permission was not granted.
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            error = PushNotificationViewState.ViewError.PushNotificationPermissionNotGranted
        )
    }
}
