/*
 * Loads login events from the cached store or from the remote source and returns a Result. A
 * successful remote fetch writes the current gameweek, day, latest id and event list into the data
 * manager before the result is returned, so later non-refresh calls can read them back. A remote
 * error leaves the cache untouched.
 */
package app.repository

import app.data.remote.GetAllLoginEventsRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.model.response.EventResponse

class LoginEventsRepository(
    private val dataManager: DataRepository,
    private val getAllLoginEventsRemoteDataSource: GetAllLoginEventsRemoteDataSource
) {

    private suspend fun fetchEvents(): Result<EventResponse> {
        return when (val result = getAllLoginEventsRemoteDataSource.get()) {
            is Result.Error -> result
            is Result.Success -> {
                saveEventResponse(result.data)
                result
            }
        }
    }

    private fun saveEventResponse(response: EventResponse) {
        dataManager.setCurrentGameweek(response.currentGameweek)
        dataManager.setCurrentGameweekDay(response.currentDay)
        dataManager.setLatestEventId(response.latestId)
        dataManager.saveEvents(response.events)
    }

    suspend fun loadLoginEvents(isRefresh: Boolean): Result<Any> {
        return if (isRefresh) { // Load from remote
            fetchEvents()
        } else { // Load from cache
            // Only a null from the cache triggers a remote fetch; any non-null cached value is
            // returned as is.
            dataManager.getAllEvents()?.let { events ->
                Result.Success(events)
            } ?: fetchEvents()
        }
    }
}
