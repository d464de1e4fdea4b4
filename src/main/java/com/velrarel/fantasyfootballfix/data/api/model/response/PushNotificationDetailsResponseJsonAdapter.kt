/*
 * Converts PushNotificationDetailsResponse to and from JSON with Moshi's streaming reader and
 * writer. fromJson reads the object once, routes each key by its index in options into a nullable
 * local, and builds the result only after endObject. An absent key therefore throws
 * missingProperty, while an explicit null throws unexpectedNull. toJson writes the three keys in a
 * fixed order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PushNotificationDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationDetailsResponse>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is registration_id, 1 is active and 2
   * is date_created.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registration_id", "active", "date_created")

  /**
   * Both String fields share this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "registrationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PushNotificationDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PushNotificationDetailsResponse {
    var registrationId: String? = null
    var active: Boolean? = null
    var dateCreated: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> registrationId =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("registrationId",
                "registration_id", reader)
        1 -> active = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("active", "active",
            reader)
        2 -> dateCreated =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("dateCreated", "date_created",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the object leave their local null; for example, a body with only active and
    // date_created fails here on registrationId.
    return PushNotificationDetailsResponse(
        registrationId = registrationId ?: throw missingProperty("registrationId",
            "registration_id", reader),
        active = active ?: throw missingProperty("active", "active", reader),
        dateCreated = dateCreated ?: throw missingProperty("dateCreated", "date_created", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registration_id")
    stringAdapter.toJson(writer, value_.registrationId)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("date_created")
    stringAdapter.toJson(writer, value_.dateCreated)
    writer.endObject()
  }
}
