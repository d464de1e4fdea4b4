/*
 * Posts email, password and profile as a form to user/. Returning Response<RemoteToken> means HTTP
 * errors come back as a status for the caller to check, not as an exception.
 */
package app.network

import com.velrarel.fantasyfootballfix.data.api.model.remote.RemoteToken
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    @FormUrlEncoded
    @POST("user/")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("profile") profile: String,
    ): Response<RemoteToken>

}
