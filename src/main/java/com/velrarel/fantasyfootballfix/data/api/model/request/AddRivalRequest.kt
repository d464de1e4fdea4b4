/*
 * Request body with one integer field whose JSON key is fantasy_id.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRivalRequest(val fantasy_id: Int)
