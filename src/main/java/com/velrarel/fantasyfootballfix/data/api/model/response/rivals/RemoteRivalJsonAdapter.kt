/*
 * Converts between a RemoteRival and its JSON object of seven keys, passing each value to a
 * type-specific adapter obtained once from Moshi at construction. The Int and String adapters each
 * serve two properties, and the nested live object goes to the RemoteRivalLive adapter. fromJson
 * collects values into nullable locals in whatever order the keys arrive, then builds the rival
 * after endObject, failing if any key is missing or null. toJson emits all seven keys in a fixed
 * order.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteRivalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteRival>() {
    /**
     * Each key's position is the index selectName returns and selects the when branch that handles
     * it; for example, gameweek_updated is 5. Adding or moving a key requires matching changes to
     * the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fantasy_id", "name",
        "owner_name", "own_team", "bank", "gameweek_updated", "live")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "fantasyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "ownTeam")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "bank")

    /**
     * Nested live objects are read and written entirely by this delegate, so its errors surface
     * through this adapter's fromJson and toJson calls.
     */
    private val remoteRivalLiveAdapter: JsonAdapter<RemoteRivalLive> =
        moshi.adapter<RemoteRivalLive>(RemoteRivalLive::class.java, emptySet(), "live")

    override fun fromJson(reader: JsonReader): RemoteRival {
        var fantasyId: Int? = null
        var name: String? = null
        var ownerName: String? = null
        var ownTeam: Boolean? = null
        var bank: Float? = null
        var gameweekUpdated: Int? = null
        var live: RemoteRivalLive? = null
        reader.beginObject()
        // Unknown keys are skipped rather than rejected, so extra fields in the response do not
        // stop parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of these required keys throws immediately. A repeated
                    // key keeps only its last value.
                    fantasyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fantasyId",
                        "fantasy_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                2 -> {
                    ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerName",
                        "owner_name", reader)
                }
                3 -> {
                    ownTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownTeam",
                        "own_team", reader)
                }
                4 -> {
                    // bank is decoded as a Float, so a JSON number such as 12.5 is stored as
                    // 12.5f.
                    bank = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank", "bank",
                        reader)
                }
                5 -> {
                    gameweekUpdated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameweekUpdated", "gameweek_updated", reader)
                }
                6 -> {
                    live = remoteRivalLiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live",
                        "live", reader)
                }
            }
        }
        reader.endObject()
        // These checks catch keys that never appeared. The first absent one in this order,
        // starting with fantasy_id, is the one reported.
        return RemoteRival(
            fantasyId = fantasyId ?: throw Util.missingProperty("fantasyId", "fantasy_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ownerName = ownerName ?: throw Util.missingProperty("ownerName", "owner_name", reader),
            ownTeam = ownTeam ?: throw Util.missingProperty("ownTeam", "own_team", reader),
            bank = bank ?: throw Util.missingProperty("bank", "bank", reader),
            gameweekUpdated = gameweekUpdated ?: throw Util.missingProperty("gameweekUpdated",
                "gameweek_updated", reader),
            live = live ?: throw Util.missingProperty("live", "live", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteRival?) {
        // A null rival is rejected instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fantasy_id")
        intAdapter.toJson(writer, value_.fantasyId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("owner_name")
        stringAdapter.toJson(writer, value_.ownerName)
        writer.name("own_team")
        booleanAdapter.toJson(writer, value_.ownTeam)
        writer.name("bank")
        floatAdapter.toJson(writer, value_.bank)
        writer.name("gameweek_updated")
        intAdapter.toJson(writer, value_.gameweekUpdated)
        writer.name("live")
        remoteRivalLiveAdapter.toJson(writer, value_.live)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the text exactly: 21 prefix characters, 11 for RemoteRival and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RemoteRival").append(')')
    }
}
