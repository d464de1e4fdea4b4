/*
 * A Moshi adapter for ErrorBody, which is a JSON object with one "non_field_errors" string array.
 * fromJson scans the object's keys, reads that key through a List<String> adapter, skips every
 * other key, and throws if the key is absent or null. toJson writes back the same single key.
 */
package com.velrarel.fantasyfootballfix.data.api.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Class representing an [ErrorBodyJsonAdapter].
 *
 * @param moshi [Moshi] used to parse objects to/from Json.
 */
class ErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBody>() {
  /**
   * selectName returns 0 for "non_field_errors" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("non_field_errors")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errorMessages")

  /**
   * @see JsonAdapter.fromJson
   */
  override fun fromJson(reader: JsonReader): ErrorBody {
    reader.beginObject()

    var errorMessages: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped. For example,
          // {"detail":"x","non_field_errors":["Bad"]} yields ["Bad"].
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws instead of being stored. If the key appears twice, the last
        // value wins.
        0 -> errorMessages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "errorMessages",
                "non_field_errors",
                reader)

      }
    }

    reader.endObject()
    // Throws when the key never appeared, so {} fails.
    return ErrorBody(
          errorMessages = errorMessages ?: throw Util.missingProperty("errorMessages", "non_field_errors", reader)
    )
  }

  /**
   * @see JsonAdapter.toJson
   */
  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    // Null values are rejected here; callers must use nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("non_field_errors")
    listOfStringAdapter.toJson(writer, value_.errorMessages)

    writer.endObject()
  }

  /**
   * @see Any.toString
   */
  override fun toString(): String {
    // 31 is the exact length of "GeneratedJsonAdapter(ErrorBody)" (21 + 9 + 1).
    return buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
    }
  }
}
