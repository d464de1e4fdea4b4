/*
 * Uses the same cache-or-remote pattern for price change players: a refresh always calls the
 * remote source, and otherwise the cached list is used unless it is null.
 */
package app.repository

import app.data.remote.GetPriceChangePlayersRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer

class PriceChangePlayersRepository(

    private val dataManager: DataRepository,
    private val getPriceChangePlayersRemoteDataSource: GetPriceChangePlayersRemoteDataSource
) {

    private suspend fun fetchPriceChangePlayers(): Result<List<PriceChangePlayer>> {
        return when (val result = getPriceChangePlayersRemoteDataSource.get()) {
            is Result.Error -> result
            is Result.Success -> {
                // The list is saved before it is returned so the next non-refresh call is served
                // from the cache; on error nothing is written.
                dataManager.savePriceChangePlayers(result.data)
                result
            }
        }
    }

    suspend fun loadPriceChangePlayers(isRefresh: Boolean): Result<List<PriceChangePlayer>> {
        return if (isRefresh) { // Load from remote
            fetchPriceChangePlayers()
        } else { // Load from cache
            // An empty cached list counts as a hit.
            dataManager.getAllPriceChangePlayers()?.let { players ->
                Result.Success(players)
            } ?: fetchPriceChangePlayers()
        }
    }
}
