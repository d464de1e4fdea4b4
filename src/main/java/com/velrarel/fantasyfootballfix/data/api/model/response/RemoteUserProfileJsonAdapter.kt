/*
 * Converts between a RemoteUserProfile and a JSON object with the keys email, user_id and
 * seldevel_user_id, using one String adapter from Moshi for all three. fromJson stores each value
 * in a nullable local as its key arrives, in any order, and builds the profile only after the
 * object closes. toJson writes the three keys back in a fixed order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteUserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteUserProfile>() {
    /**
     * The list positions are the indices selectName returns, and they match the when branches
     * below: 0 is email, 1 is user_id and 2 is seldevel_user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "user_id",
        "seldevel_user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    override fun fromJson(reader: JsonReader): RemoteUserProfile {
        var email: String? = null
        var userId: String? = null
        var seldevelUserId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once. If a key appears twice, the later
                    // value overwrites the earlier one.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                }
                2 -> {
                    seldevelUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seldevelUserId", "seldevel_user_id", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming both the Kotlin property and the JSON key.
        return RemoteUserProfile(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            seldevelUserId = seldevelUserId ?: throw Util.missingProperty("seldevelUserId",
                "seldevel_user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteUserProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("seldevel_user_id")
        stringAdapter.toJson(writer, value_.seldevelUserId)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the text: 21 characters for the prefix, 17 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemoteUserProfile").append(')')
    }
}
