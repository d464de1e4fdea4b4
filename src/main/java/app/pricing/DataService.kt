package app.pricing

import app.migration.DataRepository
import app.network.SyncRepository

/**
 * The session service the screens hold (DI names it util.EventBus; the watchlist presenter calls
 * it TokenStore, the gameweek-live presenter DisposableBag). The first commit's code shows no
 * effect of reset() or observe(), so both leave everything as it is.
 */
class DataService(
    private val dataRepository: DataRepository,
    private val syncRepository: SyncRepository,
    private val networkUtils: NetworkUtils
) {

    fun reset() {
    }

    fun observe() {
    }
}
