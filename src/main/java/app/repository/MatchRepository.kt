/*
 * Serves the match list from the cache, or fetches it from the remote source when a refresh is
 * asked for or the cache returns null. Successful fetches are saved to the data manager before
 * they are returned, while errors pass through without touching the cache.
 */
package app.repository

import app.data.remote.GetMatchesRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.model.Match

class MatchRepository(
    private val dataManager: DataRepository,
    private val getMatchesRemoteDataSource: GetMatchesRemoteDataSource
) {

    private suspend fun fetchMatches(): Result<List<Match>> {
        return when (val result = getMatchesRemoteDataSource.get()) {
            is Result.Error -> result
            is Result.Success -> {
                dataManager.saveMatches(result.data)
                result
            }
        }
    }

    suspend fun loadMatches(isRefresh: Boolean): Result<List<Match>> {
        return if (isRefresh) { // Load from remote
            fetchMatches()
        } else { // Load from cache
            // An empty cached list counts as a hit and is not fetched again.
            dataManager.getMatches()?.let { matches ->
                Result.Success(matches)
            } ?: fetchMatches()
        }
    }
}
