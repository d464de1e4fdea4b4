/*
 * Converts Capture.Metadata to and from a JSON object with fourteen named fields. Reading matches
 * each key against a fixed options table, and writing emits the fields in that same order. Three
 * delegate adapters looked up from Moshi handle the value types: one for strings, one for ints and
 * one for Capture.Insets. fromJson stores each field in a nullable local and rejects explicit JSON
 * nulls as they are read. Only after the whole object is consumed does it check that every field
 * was present and build the result. toJson refuses a null value, so callers that need null support
 * must wrap the adapter.
 */
package com.seldevel.debugger.screencapture

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * The Moshi parameter is used only while the field initializers look up delegate adapters; it is
 * not kept as a property.
 */
internal class Capture_MetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Capture.Metadata>() {
    /**
     * The position of each name is the branch number in fromJson's when. selectName returns 0 for
     * appName through 13 for insets, and -1 for any key not listed. Reordering or inserting names
     * here means renumbering those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName",
            "appBuild",
            "appVersion",
            "deviceModel",
            "deviceWidth",
            "deviceHeight",
            "deviceOrientation",
            "deviceType",
            "bundlePackageId",
            "sdkVersion",
            "sdkName",
            "osName",
            "osVersion",
            "insets",
        )

    /**
     * One adapter serves all eleven String properties, even though it is looked up under the name
     * appName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "appName",
        )

    /**
     * Int::class.java is the primitive int class, and this single adapter serves both deviceWidth
     * and deviceHeight.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "deviceWidth",
        )

    /**
     * The nested insets object is read and written by whatever adapter Moshi supplies for
     * Capture.Insets.
     */
    private val insetsAdapter: JsonAdapter<Capture.Insets> =
        moshi.adapter(
            Capture.Insets::class.java,
            emptySet(),
            "insets",
        )

    /**
     * Example: an object with all fourteen keys plus an extra key "foo" yields a Metadata, and
     * "foo" is skipped. The same object without "osName" is read to its end and then fails in
     * missingProperty for osName. If a key appears twice, the later value wins, because each
     * branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Capture.Metadata {
        // Null here means "not seen yet". An explicit JSON null throws in its branch, so a local
        // becomes non-null only when a real value has been read.
        var appName: String? = null
        var appBuild: String? = null
        var appVersion: String? = null
        var deviceModel: String? = null
        var deviceWidth: Int? = null
        var deviceHeight: Int? = null
        var deviceOrientation: String? = null
        var deviceType: String? = null
        var bundlePackageId: String? = null
        var sdkVersion: String? = null
        var sdkName: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var insets: Capture.Insets? = null
        // beginObject throws if the next token is not an object, so a JSON null or array at this
        // point fails instead of returning null.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name, so each numbered branch reads the value
            // directly. On -1 the name is still pending, which is why that branch calls skipName
            // before skipValue.
            when (
                reader.selectName(
                    options,
                )
            ) {
                // A key that is present but holds null throws unexpectedNull at once. This is a
                // different error from the missingProperty raised after the loop for keys that
                // never appeared.
                0 ->
                    appName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "appName",
                            "appName",
                            reader,
                        )

                1 ->
                    appBuild =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "appBuild",
                            "appBuild",
                            reader,
                        )

                2 ->
                    appVersion =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "appVersion",
                            "appVersion",
                            reader,
                        )

                3 ->
                    deviceModel =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "deviceModel",
                            "deviceModel",
                            reader,
                        )

                4 ->
                    deviceWidth =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "deviceWidth",
                            "deviceWidth",
                            reader,
                        )

                5 ->
                    deviceHeight =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "deviceHeight",
                            "deviceHeight",
                            reader,
                        )

                6 ->
                    deviceOrientation =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "deviceOrientation",
                            "deviceOrientation",
                            reader,
                        )

                7 ->
                    deviceType =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "deviceType",
                            "deviceType",
                            reader,
                        )

                8 ->
                    bundlePackageId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "bundlePackageId",
                            "bundlePackageId",
                            reader,
                        )

                9 ->
                    sdkVersion =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "sdkVersion",
                            "sdkVersion",
                            reader,
                        )

                10 ->
                    sdkName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "sdkName",
                            "sdkName",
                            reader,
                        )

                11 ->
                    osName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "osName",
                            "osName",
                            reader,
                        )

                12 ->
                    osVersion =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "osVersion",
                            "osVersion",
                            reader,
                        )

                13 ->
                    insets =
                        insetsAdapter.fromJson(
                            reader,
                        ) ?: throw unexpectedNull(
                            "insets",
                            "insets",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array,
                    // and leaves the reader at the next name or at the closing brace.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing structure continues right
        // after this object.
        reader.endObject()
        // Arguments are evaluated in the order written. When several keys are absent, the error
        // names the first one in this order, for example appName before insets.
        return Capture.Metadata(
            appName = appName ?: throw missingProperty("appName", "appName", reader),
            appBuild = appBuild ?: throw missingProperty("appBuild", "appBuild", reader),
            appVersion = appVersion ?: throw missingProperty("appVersion", "appVersion", reader),
            deviceModel = deviceModel ?: throw missingProperty("deviceModel", "deviceModel", reader),
            deviceWidth = deviceWidth ?: throw missingProperty("deviceWidth", "deviceWidth", reader),
            deviceHeight = deviceHeight ?: throw missingProperty("deviceHeight", "deviceHeight", reader),
            deviceOrientation =
                deviceOrientation
                    ?: throw missingProperty(
                        "deviceOrientation",
                        "deviceOrientation",
                        reader,
                    ),
            deviceType = deviceType ?: throw missingProperty("deviceType", "deviceType", reader),
            bundlePackageId =
                bundlePackageId
                    ?: throw missingProperty(
                        "bundlePackageId",
                        "bundlePackageId",
                        reader,
                    ),
            sdkVersion = sdkVersion ?: throw missingProperty("sdkVersion", "sdkVersion", reader),
            sdkName = sdkName ?: throw missingProperty("sdkName", "sdkName", reader),
            osName = osName ?: throw missingProperty("osName", "osName", reader),
            osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
            insets = insets ?: throw missingProperty("insets", "insets", reader),
        )
    }

    /**
     * Every property is always written, in the same order as the options list, so the output can
     * be read back by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Capture.Metadata?,
    ) {
        // Keeps this adapter non-nullable. Wrapping it with nullSafe() makes null values come out
        // as a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(
            writer,
            value_.appName,
        )
        writer.name("appBuild")
        stringAdapter.toJson(
            writer,
            value_.appBuild,
        )
        writer.name("appVersion")
        stringAdapter.toJson(
            writer,
            value_.appVersion,
        )
        writer.name("deviceModel")
        stringAdapter.toJson(
            writer,
            value_.deviceModel,
        )
        // The primitive int adapter writes the width as a JSON number.
        writer.name("deviceWidth")
        intAdapter.toJson(
            writer,
            value_.deviceWidth,
        )
        writer.name("deviceHeight")
        intAdapter.toJson(
            writer,
            value_.deviceHeight,
        )
        writer.name("deviceOrientation")
        stringAdapter.toJson(
            writer,
            value_.deviceOrientation,
        )
        writer.name("deviceType")
        stringAdapter.toJson(
            writer,
            value_.deviceType,
        )
        writer.name("bundlePackageId")
        stringAdapter.toJson(
            writer,
            value_.bundlePackageId,
        )
        writer.name("sdkVersion")
        stringAdapter.toJson(
            writer,
            value_.sdkVersion,
        )
        writer.name("sdkName")
        stringAdapter.toJson(
            writer,
            value_.sdkName,
        )
        writer.name("osName")
        stringAdapter.toJson(
            writer,
            value_.osName,
        )
        writer.name("osVersion")
        stringAdapter.toJson(
            writer,
            value_.osVersion,
        )
        // The insets value is written as a nested JSON object by its own adapter.
        writer.name("insets")
        insetsAdapter.toJson(
            writer,
            value_.insets,
        )
        // JsonWriter requires each name above to be followed by a value before the object is
        // closed.
        writer.endObject()
    }

    /**
     * The capacity 38 is the total length of the three pieces appended: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("Capture.Metadata")
        append(')')
    }
}
