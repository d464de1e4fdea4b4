/*
 * Converts a rival search result JSON object to and from RemoteSearchRival using four required
 * keys. fromJson collects each value by its key's index in options and skips unknown keys. It
 * builds the object only after the closing brace and throws when a key is null or absent. toJson
 * writes the four keys back in the same order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class RemoteSearchRivalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSearchRival>() {
    /**
     * fantasy_id is index 0 through player_last_name at 3, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fantasy_id", "name",
            "player_first_name", "player_last_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "fantasyId")

    /**
     * A single String adapter decodes name, player_first_name and player_last_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Capacity 39 = 21 characters of "GeneratedJsonAdapter(" + 17 of "RemoteSearchRival" + 1 for
     * ")".
     */
    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").
            append("RemoteSearchRival").append(')') }

    public override fun fromJson(reader: JsonReader): RemoteSearchRival {
        var fantasyId: Int? = null
        var name: String? = null
        var playerFirstName: String? = null
        var playerLastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null fails here at once, while an absent key fails only later, in
                    // the constructor call.
                    fantasyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fantasyId",
                            "fantasy_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    playerFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "playerFirstName", "player_first_name", reader)
                }
                3 -> {
                    playerLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "playerLastName", "player_last_name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order: an object carrying only fantasy_id and name throws
        // missingProperty for playerFirstName, the first absent one.
        return RemoteSearchRival(
                fantasyId = fantasyId ?: throw Util.missingProperty("fantasyId", "fantasy_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                playerFirstName = playerFirstName ?: throw Util.missingProperty("playerFirstName",
                "player_first_name", reader),
                playerLastName = playerLastName ?: throw Util.missingProperty("playerLastName",
                "player_last_name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RemoteSearchRival?): Unit {
        // Null input throws; nullable writes need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fantasy_id")
        intAdapter.toJson(writer, value_.fantasyId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("player_first_name")
        stringAdapter.toJson(writer, value_.playerFirstName)
        writer.name("player_last_name")
        stringAdapter.toJson(writer, value_.playerLastName)
        writer.endObject()
    }
}
