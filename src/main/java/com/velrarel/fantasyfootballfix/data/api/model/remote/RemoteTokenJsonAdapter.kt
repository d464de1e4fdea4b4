/*
 * A Moshi adapter for RemoteToken, read from and written to a JSON object with "token" and
 * "profile_expiry" string keys. fromJson matches each key by its index in options, skips unknown
 * keys, and requires both keys to be present and non-null. toJson always writes both keys in that
 * order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Class representing an [RemoteTokenJsonAdapter].
 *
 * @param moshi [Moshi] used to parse objects to/from Json.
 */
class RemoteTokenJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteToken>() {
  /**
   * selectName returns 0 for "token", 1 for "profile_expiry" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
          "profile_expiry")

  /**
   * Both fields are non-null Strings, so one adapter serves both.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  /**
   * @see JsonAdapter.fromJson
   */
  override fun fromJson(reader: JsonReader): RemoteToken {
    reader.beginObject()

    var token: String? = null
    var profileExpiry: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null value throws. A repeated key overwrites the earlier value.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        1 -> profileExpiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileExpiry",
                "profile_expiry", reader)
      }
    }

    reader.endObject()
    // Both keys are required. For example, {"token":"a"} throws missingProperty for profileExpiry.
    return RemoteToken(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          profileExpiry = profileExpiry ?: throw Util.missingProperty("profileExpiry", "profile_expiry", reader)
    )
  }

  /**
   * @see JsonAdapter.toJson
   */
  override fun toJson(writer: JsonWriter, value_: RemoteToken?) {
    // Null values are rejected here; callers must use nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("profile_expiry")
    stringAdapter.toJson(writer, value_.profileExpiry)

    writer.endObject()
  }

  /**
   * @see Any.toString
   */
  override fun toString(): String {
    // 33 is the exact length of "GeneratedJsonAdapter(RemoteToken)" (21 + 11 + 1).
    return buildString(33) {
      append("GeneratedJsonAdapter(").append("RemoteToken").append(')')
    }
  }
}
