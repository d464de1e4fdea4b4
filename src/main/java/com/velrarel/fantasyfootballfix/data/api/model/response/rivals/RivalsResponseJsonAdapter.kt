/*
 * Reads and writes the RivalsResponse wrapper, whose only key is rivals. The list is decoded by
 * the List<RemoteRival> adapter obtained from Moshi, so how each element is read depends on the
 * adapter Moshi provides for RemoteRival.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class RivalsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RivalsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rivals")

    /**
     * Types.newParameterizedType builds the List<RemoteRival> type at runtime, because
     * List::class.java alone carries no element type.
     */
    private val listOfRemoteRivalAdapter: JsonAdapter<List<RemoteRival>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRival::class.java),
            emptySet(), "rivals")

    /**
     * Capacity 36 = 21 for "GeneratedJsonAdapter(" + 14 for "RivalsResponse" + 1 for ")".
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").
            append("RivalsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): RivalsResponse {
        var rivals: List<RemoteRival>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null rivals value throws, but an empty array is accepted and gives an
                    // empty list.
                    rivals = listOfRemoteRivalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rivals",
                            "rivals", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no rivals key fails here with missingProperty.
        return RivalsResponse(
                rivals = rivals ?: throw Util.missingProperty("rivals", "rivals", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RivalsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rivals")
        listOfRemoteRivalAdapter.toJson(writer, value_.rivals)
        writer.endObject()
    }
}
