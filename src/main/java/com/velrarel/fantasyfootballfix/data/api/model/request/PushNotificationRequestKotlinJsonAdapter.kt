/*
 * Translates PushNotificationRequestKotlin to and from a JSON object with the keys
 * "registration_id" and "active". fromJson reads names in any order, sending index 0 to the String
 * adapter and index 1 to the Boolean adapter and skipping all other names. Both values start as
 * null, and construction throws if either one is still null. toJson always writes registration_id
 * first and active second.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PushNotificationRequestKotlinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationRequestKotlin>() {
  /**
   * The order of the keys fixes the indices: "registration_id" is 0 and "active" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registration_id", "active")

  /**
   * The last argument is the Kotlin property name, which differs from the JSON key
   * "registration_id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "registrationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PushNotificationRequestKotlin" + ")"

  override fun fromJson(reader: JsonReader): PushNotificationRequestKotlin {
    var registrationId: String? = null
    var active: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both registrationId and registration_id, so the message links the
          // Kotlin field to the JSON key.
          registrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationId",
              "registration_id", reader)
        }
        1 -> {
          // A JSON null for "active" is rejected rather than read as false.
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so {} throws for registrationId and
    // {"registration_id":"a"} throws for active.
    return PushNotificationRequestKotlin(
        registrationId = registrationId ?: throw Util.missingProperty("registrationId", "registration_id", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationRequestKotlin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order whatever order they were read in.
    writer.name("registration_id")
    stringAdapter.toJson(writer, value_.registrationId)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
