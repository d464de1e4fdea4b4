/*
 * Converts Capture objects to and from JSON objects with seven named keys, delegating each value
 * to a Moshi adapter obtained once in the constructor. Reading accepts the keys in any order and
 * skips unknown ones. It rejects a JSON null for every field except screenshotImageUrl, and
 * reports absent required fields only after the whole object is consumed. When "id" is absent, the
 * object is built through Kotlin's default-argument constructor, found by reflection and cached.
 * Writing emits all seven keys in a fixed order.
 */
package com.seldevel.debugger.screencapture

import com.seldevel.ViewElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import java.util.UUID
import com.squareup.moshi.`internal`.Util as JsonUtil

class CaptureJsonAdapter(moshi: Moshi) : JsonAdapter<Capture>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "appId",
        "displayName",
        "screenshotImageUrl",
        "layout",
        "metadata",
        "timestamp"
    )

    /**
     * The last argument is the property name Moshi puts in error messages; stringAdapter below
     * serves both appId and displayName.
     */
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Kept apart from stringAdapter so that screenshotImageUrl can read and write null without the
     * null checks applied to the other strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "screenshotImageUrl")

    private val viewElementAdapter: JsonAdapter<ViewElement> = moshi.adapter(ViewElement::class.java, emptySet(), "layout")

    private val metadataAdapter: JsonAdapter<Capture.Metadata> = moshi.adapter(Capture.Metadata::class.java, emptySet(), "metadata")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<Capture>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Capture").append(')')
    }

    override fun fromJson(reader: JsonReader): Capture {
        var id: UUID? = null
        var appId: String? = null
        var displayName: String? = null
        var screenshotImageUrl: String? = null
        var layout: ViewElement? = null
        var metadata: Capture.Metadata? = null
        var timestamp: Date? = null
        // Bit 0 is cleared once "id" has been read; set bits tell the synthetic constructor which defaults to use.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = uuidAdapter.fromJson(reader)
                    // A present but null id is an error, unlike an absent id, which leaves bit 0
                    // of mask set.
                    if (id == null) throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> appId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("appId", "appId", reader)
                2 -> displayName =
                    stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("displayName", "displayName", reader)
                // No null check here: a JSON null or an absent key leaves screenshotImageUrl null.
                3 -> screenshotImageUrl = nullableStringAdapter.fromJson(reader)
                4 -> layout = viewElementAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("layout", "layout", reader)
                5 -> metadata =
                    metadataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("metadata", "metadata", reader)
                6 -> timestamp = dateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
            }
        }
        // Missing required keys are found only after this point, checked in argument order, so
        // with both appId and layout absent the error names appId.
        reader.endObject()
        // -1 has all 32 bits set, and clearing bit 0 gives -2, which is 0xfffffffe; equality means
        // id was read and every argument is known, so the plain constructor runs without
        // reflection.
        if (mask == 0xfffffffe.toInt()) {
            return Capture(
                id as UUID,
                appId ?: throw JsonUtil.missingProperty("appId", "appId", reader),
                displayName ?: throw JsonUtil.missingProperty("displayName", "displayName", reader),
                screenshotImageUrl,
                layout ?: throw JsonUtil.missingProperty("layout", "layout", reader),
                metadata ?: throw JsonUtil.missingProperty("metadata", "metadata", reader),
                timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
            )
        } else {
            // The signature is the seven property types plus an Int mask and the marker type,
            // which is the shape Kotlin gives a constructor with default arguments.
            val localConstructor: Constructor<Capture> = this.constructorRef ?: Capture::class.java.getDeclaredConstructor(
                UUID::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ViewElement::class.java,
                Capture.Metadata::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // id is still null here; bit 0 set in mask makes this constructor use id's default
            // instead, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                appId ?: throw JsonUtil.missingProperty("appId", "appId", reader),
                displayName ?: throw JsonUtil.missingProperty("displayName", "displayName", reader),
                screenshotImageUrl,
                layout ?: throw JsonUtil.missingProperty("layout", "layout", reader),
                metadata ?: throw JsonUtil.missingProperty("metadata", "metadata", reader),
                timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Capture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, including screenshotImageUrl
        // when its value is null.
        writer.beginObject()
        writer.name("id")
        uuidAdapter.toJson(writer, value_.id)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("screenshotImageUrl")
        nullableStringAdapter.toJson(writer, value_.screenshotImageUrl)
        writer.name("layout")
        viewElementAdapter.toJson(writer, value_.layout)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("timestamp")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
