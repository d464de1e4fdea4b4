/*
 * Fetches the user profile from the remote source and converts the migration-package Result into
 * this package's Result. Success data passes through the mapper. Errors keep their exception and
 * code unchanged, and the mapper is not called for them.
 */
package app.repository

import app.data.mapper.UserProfileMapper
import app.data.remote.UserProfileRemoteDataSource
import app.migration.Result as MigrationResult
import com.velrarel.fantasyfootballfix.data.model.UserProfile

class UserProfileRepository(
    private val userProfileRemoteDataSource: UserProfileRemoteDataSource,
    private val userProfileMapper: UserProfileMapper,
) {

    suspend fun getUserProfile(): app.repository.Result<UserProfile> {
        return when (val result = userProfileRemoteDataSource.getUserProfile()) {
            is MigrationResult.Success -> {
                app.repository.Result.Success(userProfileMapper.map(result.data))
            }

            is MigrationResult.Error -> {
                app.repository.Result.Error(
                    exception = result.exception,
                    code = result.code,
                )
            }
        }
    }
}
