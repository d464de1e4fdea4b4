/*
 * Maps DeactivatePushNotification to and from a JSON object whose only field is "id". Parsing
 * loops over the names, uses the Int adapter from Moshi for a match at index 0 and skips
 * everything else. A null value fails right away and an absent key fails after endObject. Writing
 * puts out the single "id" name followed by the number.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeactivatePushNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeactivatePushNotification>() {
  /**
   * The position of "id" in this list is the 0 that the loop below tests for.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(" + "DeactivatePushNotification" + ")"

  override fun fromJson(reader: JsonReader): DeactivatePushNotification {
    var id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // With {"x":5,"id":3} the "x" pair is skipped and id becomes 3.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object has to be closed before the missing-key check, so that the whole body has been
    // read when construction starts.
    reader.endObject()
    return DeactivatePushNotification(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeactivatePushNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
