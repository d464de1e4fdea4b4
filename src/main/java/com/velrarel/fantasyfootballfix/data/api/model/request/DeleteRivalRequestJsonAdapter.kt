/*
 * Handles DeleteRivalRequest as a JSON object with one "fantasy_id" integer. fromJson consumes the
 * whole object, keeping the value matched at index 0 and skipping other names together with their
 * values. It throws for a JSON null and for an absent key, so a built request always carries a
 * real id. toJson writes the same single key back.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeleteRivalRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteRivalRequest>() {
  /**
   * Any name not in this table makes selectName return -1, so extra fields sent with the request
   * never cause an error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fantasy_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "fantasy_id")

  override fun toString(): String = "GeneratedJsonAdapter(" + "DeleteRivalRequest" + ")"

  override fun fromJson(reader: JsonReader): DeleteRivalRequest {
    var fantasy_id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The first error argument is the Kotlin property name and the second is the JSON key,
          // which here are the same.
          fantasy_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fantasy_id",
              "fantasy_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteRivalRequest(
        fantasy_id = fantasy_id ?: throw Util.missingProperty("fantasy_id", "fantasy_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteRivalRequest?) {
    // Without this check a null value would fail later on value_.fantasy_id, so the error is
    // raised here with a clearer message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fantasy_id")
    intAdapter.toJson(writer, value_.fantasy_id)
    writer.endObject()
  }
}
