/*
 * Supplies the user's squad, either from the copy held in DataRepository or fresh from the remote
 * source. A fetched squad is saved before it is returned, so later calls without a refresh can
 * reuse it.
 */
package app.repository

import app.data.remote.GetSquadRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import app.repository.SquadResult.SquadSuccess
import com.velrarel.fantasyfootballfix.data.model.Squad

class SquadRepository(
    private val dataManager: DataRepository,
    private val squadRemoteDataSource: GetSquadRemoteDataSource
) {
    private suspend fun fetchSquad(): SquadResult<Squad> {
        return when (val squad = squadRemoteDataSource.getSquad()) {
            is Result.Success -> {
                dataManager.saveSquad(squad.data)
                SquadSuccess(squad.data)
            }

            is Result.Error -> SquadResult.SquadFailure.GeneralSquadFailure
        }
    }

    suspend fun getSquad(isRefresh: Boolean): SquadResult<Squad> {

        return if (isRefresh) {
            fetchSquad()
        } else {
            // The stored squad is reused only when it exists and its live field is set; otherwise
            // the remote fetch runs.
            val mySquad = dataManager.mySquad
            when {
                mySquad?.live != null -> SquadSuccess(mySquad)
                else -> fetchSquad()
            }

        }

    }
}
