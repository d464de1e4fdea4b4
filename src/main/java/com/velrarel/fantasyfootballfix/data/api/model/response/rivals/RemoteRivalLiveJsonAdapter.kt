/*
 * Converts the JSON object for a rival's live gameweek standing into a RemoteRivalLive and back,
 * using Moshi. Reading walks the object's keys once and matches each against a fixed key table by
 * index. Each value goes to a shared per-type adapter and is held in a local variable, and the
 * object is built only after the whole JSON object has been consumed. Writing emits the same nine
 * keys in a fixed order. The chip value may be null or absent, but each of the other eight must be
 * present and non-null, or reading throws a JsonDataException.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RemoteRivalLiveJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteRivalLive>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the branches of the when in fromJson; reordering it alone would put values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chip", "gw_pts",
        "projected_pts", "projected_rank", "expected_gw_pts", "expected_total_pts",
        "auto_subs", "green_arrow", "players")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chip")

    /**
     * One adapter serves all five integer fields; the last argument only names a property for
     * Moshi's error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "gwPts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "autoSubs")

    private val listOfRemoteRivalPlayerAdapter: JsonAdapter<List<RemoteRivalPlayer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRivalPlayer::class.java),
            emptySet(), "players")

    /**
     * The capacity of 37 is exactly the result's length: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RemoteRivalLive").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteRivalLive {
        // A null here means the key has not been seen yet, which lets the final constructor call
        // detect a missing key. If a key repeats, each occurrence overwrites the variable, so the
        // last value wins.
        var gwPts: Int? = null
        var projectedPts: Int? = null
        var projectedRank: Int? = null
        var expectedGameweekPoints: Int? = null
        var expectedTotalPoints: Int? = null
        var chip: String? = null
        var autoSubs: Boolean? = null
        var greenArrow: Boolean? = null
        var players: List<RemoteRivalPlayer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // chip has no null check, so both an explicit null and an absent key leave it
                    // null.
                    chip = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    gwPts = intAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, naming both the Kotlin
                    // property and the JSON key; a missing key is caught later by missingProperty
                    // instead.
                    if (gwPts == null) throw unexpectedNull("gwPts", "gw_pts", reader)
                }
                2 -> {
                    projectedPts = intAdapter.fromJson(reader)
                    if (projectedPts == null) throw unexpectedNull("projectedPts",
                        "projected_pts", reader)
                }
                3 -> {
                    projectedRank = intAdapter.fromJson(reader)
                    if (projectedRank == null) throw unexpectedNull("projectedRank",
                        "projected_rank", reader)
                }
                4 -> {
                    expectedGameweekPoints = intAdapter.fromJson(reader)
                    if (expectedGameweekPoints == null) throw unexpectedNull(
                        "expectedGameweekPoints", "expected_gw_pts", reader)
                }
                5 -> {
                    expectedTotalPoints = intAdapter.fromJson(reader)
                    if (expectedTotalPoints == null) throw unexpectedNull(
                        "expectedTotalPoints", "expected_total_pts", reader)
                }
                6 -> {
                    autoSubs = booleanAdapter.fromJson(reader)
                    if (autoSubs == null) throw unexpectedNull("autoSubs", "auto_subs", reader)
                }
                7 -> {
                    greenArrow = booleanAdapter.fromJson(reader)
                    if (greenArrow == null) throw unexpectedNull("greenArrow", "green_arrow", reader)
                }
                8 -> {
                    players = listOfRemoteRivalPlayerAdapter.fromJson(reader)
                    if (players == null) throw unexpectedNull("players", "players", reader)
                }
                -1 -> { // Unknown name, skip it.
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, including nested objects or arrays, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required value falls back to throwing missingProperty, so an object lacking, for
        // example, "players" fails here after endObject rather than producing a partly filled
        // result.
        return RemoteRivalLive(
            chip = chip,
            gwPts = gwPts ?: throw missingProperty("gwPts", "gw_pts", reader),
            projectedPts = projectedPts ?: throw missingProperty("projectedPts", "projected_pts",
                reader),
            projectedRank = projectedRank ?: throw missingProperty("projectedRank",
                "projected_rank", reader),
            expectedGameweekPoints = expectedGameweekPoints ?: throw
            missingProperty("expectedGameweekPoints", "expected_gw_pts", reader),
            expectedTotalPoints = expectedTotalPoints ?: throw missingProperty(
                "expectedTotalPoints", "expected_total_pts", reader),
            autoSubs = autoSubs ?: throw missingProperty("autoSubs", "auto_subs", reader),
            greenArrow = greenArrow ?: throw missingProperty("greenArrow", "green_arrow", reader),
            players = players ?: throw missingProperty("players", "players", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteRivalLive?) {
        // Null input is refused rather than written as JSON null; callers that need a null written
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        // chip goes through the nullable adapter, so this code passes a null chip on as a JSON
        // null rather than skipping the key.
        writer.name("chip")
        nullableStringAdapter.toJson(writer, value_.chip)
        writer.name("gw_pts")
        intAdapter.toJson(writer, value_.gwPts)
        writer.name("projected_pts")
        intAdapter.toJson(writer, value_.projectedPts)
        writer.name("projected_rank")
        intAdapter.toJson(writer, value_.projectedRank)
        writer.name("expected_gw_pts")
        intAdapter.toJson(writer, value_.expectedGameweekPoints)
        writer.name("expected_total_pts")
        intAdapter.toJson(writer, value_.expectedTotalPoints)
        writer.name("auto_subs")
        booleanAdapter.toJson(writer, value_.autoSubs)
        writer.name("green_arrow")
        booleanAdapter.toJson(writer, value_.greenArrow)
        writer.name("players")
        listOfRemoteRivalPlayerAdapter.toJson(writer, value_.players)
        writer.endObject()
    }
}
