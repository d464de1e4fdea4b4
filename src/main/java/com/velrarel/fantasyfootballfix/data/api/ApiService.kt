/*
 * Declares the backend's REST endpoints as a Retrofit interface, with each path resolved against
 * the Retrofit base URL. Methods come in two styles: Call<T> for blocking or enqueued use, and
 * suspend functions returning Response<T>. Several endpoints are declared in both styles, such as
 * user/squad/, players/, matches/ and events/login/. User-specific calls take the Authorization
 * header as a nullable per-call argument, and Retrofit leaves the header out when the value is
 * null.
 */
package com.velrarel.fantasyfootballfix.data.api

import com.velrarel.fantasyfootballfix.data.api.model.request.ActivatePushNotification
import com.velrarel.fantasyfootballfix.data.api.model.request.AddRivalRequest
import com.velrarel.fantasyfootballfix.data.api.model.request.DeactivatePushNotification
import com.velrarel.fantasyfootballfix.data.api.model.request.DeleteRivalRequest
import com.velrarel.fantasyfootballfix.data.api.model.request.LatestEventsRequest
import com.velrarel.fantasyfootballfix.data.api.model.request.PushNotificationRequest
import com.velrarel.fantasyfootballfix.data.api.model.request.PushNotificationRequestKotlin
import com.velrarel.fantasyfootballfix.data.api.model.request.WatchlistRequest
import com.velrarel.fantasyfootballfix.data.api.model.response.BlogResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.EventResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.GenericResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.PushNotificationDetailsResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotifications
import com.velrarel.fantasyfootballfix.data.api.model.response.RemoteUserProfile
import com.velrarel.fantasyfootballfix.data.api.model.response.WatchlistResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteSearchRival
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RivalsResponse
import com.velrarel.fantasyfootballfix.data.model.Match
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import com.velrarel.fantasyfootballfix.data.model.PushNotificationDetails
import com.velrarel.fantasyfootballfix.data.model.Squad
import com.velrarel.fantasyfootballfix.data.model.Token
import io.realm.RealmList
import app.network.MoshiOnly
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * The form-encoded POST sends password and profile as form fields. Retrofit skips any field
     * whose value is null.
     */
    @POST("user/squad/")
    @FormUrlEncoded
    fun reloadSquadData(
        @Header("Authorization") authorization: String?,
        @Field("password") password: String?,
        @Field("profile") profile: String?
    ): Call<Squad>

    @GET("user/squad/")
    fun getSquadData(@Header("Authorization") authorization: String?): Call<Squad>

    /**
     * Hits the same endpoint as getSquadData. A Response does not throw on HTTP error codes, so
     * callers must check isSuccessful; network failures still throw.
     */
    @GET("user/squad/")
    suspend fun getSquadDataSuspend(@Header("Authorization") authorization: String?): Response<Squad>

    /**
     * Exchanges email, password and profile for a Token. It is the only login-style call here with
     * no Authorization header.
     */
    @POST("user/")
    @FormUrlEncoded
    fun getToken(
            @Field("email") email: String?,
            @Field("password") password: String?,
            @Field("profile") profile: String?
    ): Call<Token>

    @POST("user/token_refresh/")
    fun getRefreshToken(@Header("Authorization") authorization: String?): Call<Token>

    /**
     * Same endpoint as getPriceChangePlayers, but the result is deserialised straight into a
     * RealmList.
     */
    @GET("players/")
    fun getAllPriceChangePlayers(): Call<RealmList<PriceChangePlayer>>

    @GET("players/")
    suspend fun getPriceChangePlayers(): Response<List<PriceChangePlayer>>

    @POST("device/gcm/")
    fun registerForPushNotifications(
            @Header("Authorization") authorization: String?,
            @Body pushNotificationRequest: PushNotificationRequest?
    ): Call<PushNotificationDetails>

    @MoshiOnly
    @POST("device/gcm/")
    suspend fun registerForPushNotificationsSuspend(
        @Header("Authorization") authorization: String?,
        @Body pushNotificationRequest: PushNotificationRequestKotlin?
    ): Response<PushNotificationDetailsResponse?>

    /**
     * Uses the same path, method and body type as registerForPushNotifications, so only the
     * contents of the PushNotificationRequest can tell the two apart.
     */
    @POST("device/gcm/")
    fun unregisterForPushNotifications(
            @Header("Authorization") authorization: String?,
            @Body pushNotificationRequest: PushNotificationRequest?
    ): Call<PushNotificationDetails>

    @POST("user/squad/watchlist/")
    fun addPlayersToWatchlist(
            @Header("Authorization") authorization: String?,
            @Body watchlistRequest: WatchlistRequest
    ): Call<GenericResponse>

    @HTTP(method = "DELETE", path = "user/squad/watchlist/", hasBody = true)
    fun removePlayersFromWatchlist(
            @Header("Authorization") authorization: String?,
            @Body watchlistRequest: WatchlistRequest
    ): Call<GenericResponse>

    @GET("user/squad/watchlist/")
    fun getWatchlistData(@Header("Authorization") authorization: String?): Call<WatchlistResponse>

    @GET("matches/")
    fun getMatches(@Header("Authorization") authorization: String?): Call<List<Match>>

    @GET("matches/")
    suspend fun getMatchesSuspend(@Header("Authorization") authorization: String?): Response<List<Match>>

    /**
     * Unlike the other user/squad calls, this one takes no Authorization parameter.
     */
    @MoshiOnly
    @GET("user/squad/rivals/")
    suspend fun getRivals(): Response<RivalsResponse>

    @MoshiOnly
    @POST("user/squad/rivals/")
    suspend fun addRival(
        @Header("Authorization") authorization: String?,
        @Body addRivalRequest: AddRivalRequest
    ): Response<RivalsResponse>

    /**
     * Retrofit URL-encodes searchTerm and appends it as ?query=<term>.
     */
    @MoshiOnly
    @GET("search/")
    suspend fun searchRivals(
        @Header("Authorization") authorization: String?,
        @Query("query") searchTerm: String
    ): Response<List<RemoteSearchRival>>

    @MoshiOnly
    @HTTP(method = "DELETE", path = "user/squad/rivals/", hasBody = true)
    suspend fun deleteRival(
        @Header("Authorization") authorization: String?,
        @Body deleteRivalRequest: DeleteRivalRequest
    ): Response<GenericResponse>

    /**
     * POST with a LatestEventsRequest body, while getAllEvents uses GET on the same path with no
     * body.
     */
    @POST("user/squad/events/")
    fun getLatestEvents(
            @Header("Authorization") authorization: String?,
            @Body latestEventsRequest: LatestEventsRequest
    ): Call<EventResponse>

    @GET("user/squad/events/")
    fun getAllEvents(@Header("Authorization") authorization: String?): Call<EventResponse>

    @GET("user/squad/events/login/")
    fun getAllEventsLogin(@Header("Authorization") authorization: String?): Call<EventResponse>

    @GET("user/squad/events/login/")
    suspend fun getAllEventsLoginSuspend(@Header("Authorization") authorization: String?): Response<EventResponse>

    @GET("blog")
    fun getBlog(): Call<List<BlogResponse>>

    /**
     * GET, POST and DELETE on user/notifications/ all return the full RemotePushNotifications.
     */
    @MoshiOnly
    @GET("user/notifications/")
    suspend fun getPushNotifications(
        @Header("Authorization") authorization: String?
    ): Response<RemotePushNotifications>

    @MoshiOnly
    @POST("user/notifications/")
    suspend fun activateNotification(
        @Header("Authorization") authorization: String?,
        @Body activatePushNotification: ActivatePushNotification
    ): Response<RemotePushNotifications>

    @MoshiOnly
    @HTTP(method = "DELETE", path =  "user/notifications/", hasBody = true)
    suspend fun deactivateNotification(
        @Header("Authorization") authorization: String?,
        @Body deactivatePushNotification: DeactivatePushNotification
    ): Response<RemotePushNotifications>

    @MoshiOnly
    @GET("user/profile/")
    suspend fun getUserProfile(
        @Header("Authorization") authorization: String?
    ): Response<RemoteUserProfile>
}
