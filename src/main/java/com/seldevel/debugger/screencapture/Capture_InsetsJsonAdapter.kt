/*
 * Converts Capture.Insets to and from a JSON object with the integer keys left, right, top and
 * bottom. Reading accepts the keys in any order, skips unknown ones, and throws for a key that is
 * null or absent. Every field is required, so the constructor is called directly with no mask or
 * reflection. Writing emits all four keys in a fixed order.
 */
package com.seldevel.debugger.screencapture

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util as JsonUtil

class Capture_InsetsJsonAdapter(moshi: Moshi) : JsonAdapter<Capture.Insets>() {

    private val options: JsonReader.Options = JsonReader.Options.of("left", "right", "top", "bottom")

    /**
     * One adapter for the primitive int type serves all four fields; the "left" name only labels
     * errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "left")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Capture.Insets").append(')')
    }

    override fun fromJson(reader: JsonReader): Capture.Insets {
        var left: Int? = null
        var right: Int? = null
        var top: Int? = null
        var bottom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the options order, and -1 means a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> left = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("left", "left", reader)
                1 -> right = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("right", "right", reader)
                2 -> top = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("top", "top", reader)
                3 -> bottom = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bottom", "bottom", reader)
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order: with right and bottom both missing, the
        // error names right.
        return Capture.Insets(
            left ?: throw JsonUtil.missingProperty("left", "left", reader),
            right ?: throw JsonUtil.missingProperty("right", "right", reader),
            top ?: throw JsonUtil.missingProperty("top", "top", reader),
            bottom ?: throw JsonUtil.missingProperty("bottom", "bottom", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Capture.Insets?) {
        // A null Insets is rejected here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("left")
        intAdapter.toJson(writer, value_.left)
        writer.name("right")
        intAdapter.toJson(writer, value_.right)
        writer.name("top")
        intAdapter.toJson(writer, value_.top)
        writer.name("bottom")
        intAdapter.toJson(writer, value_.bottom)
        writer.endObject()
    }
}
