/*
 * Wraps the remote rival sources so that callers get DataResult values instead of the remote
 * Result type. Each method makes one remote call and turns a success into the payload's rival
 * list, a mapped search list or Unit. Any error becomes a failure case. Only adding a rival tells
 * error codes apart; the other calls turn every error into GeneralFailure. Nothing is cached, so
 * every call goes to the remote source.
 */
package app.repository

import app.data.remote.AddRivalRemoteSource
import app.data.remote.GetRivalsRemoteDataSource
import app.data.remote.RemoveRivalRemoteDataSource
import app.data.remote.SearchRivalsRemoteDataSource
import app.mapper.RivalsMapper
import app.migration.Result
import app.search.SearchRival
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteRival
import rival.Rival

class RivalsRepository(private val getRivalsRemoteDataSource: GetRivalsRemoteDataSource,
                       private val removeRivalRemoteDataSource: RemoveRivalRemoteDataSource,
                       private val searchRivalsRemoteDataSource: SearchRivalsRemoteDataSource,
                       private val addRivalRemoteSource: AddRivalRemoteSource,
                       private val rivalsMapper: RivalsMapper,

) {

    suspend fun addRival(fplId: Int): DataResult<List<RemoteRival>> {
        // Error code 412 becomes MaxLimitReachedFailure and 402 becomes
        // SubscriptionRequiredFailure; any other code, for example 500, gives GeneralFailure.
        return when (val rival = addRivalRemoteSource.addRival(fplId)) {
            is Result.Success -> DataResult.Success(rival.data.rivals)
            is Result.Error ->
                when (rival.code) {
                    412 -> DataResult.Failure.MaxLimitReachedFailure
                    402 -> DataResult.Failure.SubscriptionRequiredFailure
                    else -> DataResult.Failure.GeneralFailure
                }
        }
    }

    suspend fun getRivals(): DataResult<List<RemoteRival>> {
        return when (val rivals = getRivalsRemoteDataSource.getRivals()) {
            is Result.Success -> DataResult.Success(rivals.data.rivals)
            is Result.Error -> DataResult.Failure.GeneralFailure
        }
    }

    suspend fun removeRival(rival: Rival): DataResult<Unit> {
        // The rival is removed by its id alone, and a successful deletion carries no payload, so
        // success is reported as Unit.
        return when(val deletion = removeRivalRemoteDataSource.deleteRival(rival.id)) {
            is Result.Success -> DataResult.Success(Unit)
            is Result.Error -> DataResult.Failure.GeneralFailure
        }
    }

    suspend fun searchRivals(searchTerm: String): DataResult<List<SearchRival>> {
        return when (val searchRivalsResponse =
            searchRivalsRemoteDataSource.searchRivals(searchTerm)) {
            is Result.Success -> DataResult.Success(rivalsMapper.mapSearchRivals(searchRivalsResponse.data))
            is Result.Error-> DataResult.Failure.GeneralFailure
        }
    }
}
