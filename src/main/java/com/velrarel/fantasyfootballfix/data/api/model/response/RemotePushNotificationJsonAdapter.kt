/*
 * Reads and writes RemotePushNotification JSON objects with Moshi's streaming API. fromJson scans
 * the keys once and routes each matched key, by its position in options, to the String, Int or
 * Boolean adapter. It keeps the values in nullable locals until the object closes. Only then is
 * the data class built, so each of the four keys must appear with a non-null value. toJson emits
 * description, id, selected and title in that order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RemotePushNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePushNotification>() {
  /**
   * Positions 0 to 3 here must line up with the when branches: description, id, selected and
   * title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "selected", "title")

  /**
   * Shared by description and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemotePushNotification").append(')') }

  override fun fromJson(reader: JsonReader): RemotePushNotification {
    var description: String? = null
    var id: Int? = null
    var selected: Boolean? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description",
                reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        2 -> selected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("selected",
            "selected", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"title":"A","selected":true} reaches here with description still null,
    // so missingProperty is thrown before any object is created.
    return RemotePushNotification(
        description = description ?: throw missingProperty("description", "description", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        selected = selected ?: throw missingProperty("selected", "selected", reader),
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemotePushNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys every time, and no value is ever omitted.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
