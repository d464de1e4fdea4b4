/*
 * Converts a rival player JSON object to and from RemoteRivalPlayer through ten fixed snake_case
 * keys. fromJson matches each key to its index in the options table and stores the decoded value
 * in one local variable. The object is built only after the closing brace. Every field is required
 * and non-null, so a null value or an absent key ends in an exception rather than a default.
 * toJson writes all ten keys back in the same order, using the same three shared type adapters.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class RemoteRivalPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteRivalPlayer>() {
    /**
     * selectName returns positions in this table: known_name is 0 and is_triple_vice_captain is 9,
     * matching the when branches in fromJson, so a new key must be appended here and given a
     * branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("known_name", "full_photo_url",
            "gw_pts", "gw_mins", "fixture_has_played", "differential", "is_captain",
            "is_triple_captain", "is_vice_captain", "is_triple_vice_captain")

    /**
     * One adapter per value type is looked up once and reused: this String adapter serves
     * known_name and full_photo_url, the Int adapter serves gw_pts and gw_mins, and the Boolean
     * adapter serves all six flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "knownName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "gwPts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "fixtureHasPlayed")

    /**
     * Capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17
     * for "RemoteRivalPlayer" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RemoteRivalPlayer").append(')') }

    public override fun fromJson(reader: JsonReader): RemoteRivalPlayer {
        // Null here means the key has not been seen yet; a key seen twice overwrites the earlier
        // value, so the last occurrence wins.
        var knownName: String? = null
        var fullPhotoUrl: String? = null
        var gwPts: Int? = null
        var gwMins: Int? = null
        var fixtureHasPlayed: Boolean? = null
        var differential: Boolean? = null
        var isCaptain: Boolean? = null
        var isTripleCaptain: Boolean? = null
        var isViceCaptain: Boolean? = null
        var isTripleViceCaptain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when it matches none.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but decodes to null fails at once, with a message
                    // naming both the Kotlin property and the JSON key.
                    knownName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("knownName",
                            "known_name", reader)
                }
                1 -> {
                    fullPhotoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullPhotoUrl",
                            "full_photo_url", reader)
                }
                2 -> {
                    gwPts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gwPts", "gw_pts",
                            reader)
                }
                3 -> {
                    gwMins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gwMins", "gw_mins",
                            reader)
                }
                4 -> {
                    fixtureHasPlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureHasPlayed",
                            "fixture_has_played", reader)
                }
                5 -> {
                    differential = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("differential",
                            "differential", reader)
                }
                6 -> {
                    isCaptain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCaptain",
                            "is_captain", reader)
                }
                7 -> {
                    isTripleCaptain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTripleCaptain",
                            "is_triple_captain", reader)
                }
                8 -> {
                    isViceCaptain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isViceCaptain",
                            "is_vice_captain", reader)
                }
                9 -> {
                    isTripleViceCaptain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTripleViceCaptain",
                            "is_triple_vice_captain", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must be skipped as well, or the next loop pass
                    // would read that value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks below run only after the closing brace is consumed, so the whole
        // object has been read before any of them can fail.
        reader.endObject()
        // Arguments are checked in the order written, so an object lacking both gw_pts and gw_mins
        // reports gwPts as the missing property.
        return RemoteRivalPlayer(
                knownName = knownName ?: throw Util.missingProperty("knownName", "known_name", reader),
                fullPhotoUrl = fullPhotoUrl ?: throw Util.missingProperty("fullPhotoUrl",
                "full_photo_url", reader),
                gwPts = gwPts ?: throw Util.missingProperty("gwPts", "gw_pts", reader),
                gwMins = gwMins ?: throw Util.missingProperty("gwMins", "gw_mins", reader),
                fixtureHasPlayed = fixtureHasPlayed ?: throw Util.missingProperty("fixtureHasPlayed",
                "fixture_has_played", reader),
                differential = differential ?: throw Util.missingProperty("differential",
                "differential", reader),
                isCaptain = isCaptain ?: throw Util.missingProperty("isCaptain", "is_captain", reader),
                isTripleCaptain = isTripleCaptain ?: throw Util.missingProperty("isTripleCaptain",
                "is_triple_captain", reader),
                isViceCaptain = isViceCaptain ?: throw Util.missingProperty("isViceCaptain",
                "is_vice_captain", reader),
                isTripleViceCaptain = isTripleViceCaptain
                        ?: throw Util.missingProperty("isTripleViceCaptain", "is_triple_vice_captain",
                        reader)
        )
    }

    /**
     * The nullable parameter only matches the JsonAdapter signature; null throws here, and
     * nullable values need the nullSafe wrapper named in the message.
     */
    public override fun toJson(writer: JsonWriter, value_: RemoteRivalPlayer?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the same key that fromJson expects, so this output
        // carries all ten required keys.
        writer.beginObject()
        writer.name("known_name")
        stringAdapter.toJson(writer, value_.knownName)
        writer.name("full_photo_url")
        stringAdapter.toJson(writer, value_.fullPhotoUrl)
        writer.name("gw_pts")
        intAdapter.toJson(writer, value_.gwPts)
        writer.name("gw_mins")
        intAdapter.toJson(writer, value_.gwMins)
        writer.name("fixture_has_played")
        booleanAdapter.toJson(writer, value_.fixtureHasPlayed)
        writer.name("differential")
        booleanAdapter.toJson(writer, value_.differential)
        writer.name("is_captain")
        booleanAdapter.toJson(writer, value_.isCaptain)
        writer.name("is_triple_captain")
        booleanAdapter.toJson(writer, value_.isTripleCaptain)
        writer.name("is_vice_captain")
        booleanAdapter.toJson(writer, value_.isViceCaptain)
        writer.name("is_triple_vice_captain")
        booleanAdapter.toJson(writer, value_.isTripleViceCaptain)
        writer.endObject()
    }
}
