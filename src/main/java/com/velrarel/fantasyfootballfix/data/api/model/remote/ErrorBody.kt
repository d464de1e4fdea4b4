/*
 * An error payload whose "non_field_errors" JSON array of strings becomes errorMessages.
 */
package com.velrarel.fantasyfootballfix.data.api.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBody(@Json(name = "non_field_errors") val errorMessages: List<String>)
