/*
 * Wraps the list of rivals returned under the rivals key.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RivalsResponse(
    val rivals: List<RemoteRival>
)
