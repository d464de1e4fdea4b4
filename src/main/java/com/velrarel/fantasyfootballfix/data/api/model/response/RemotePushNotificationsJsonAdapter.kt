/*
 * Converts the push_notifications wrapper object to and from JSON. The list itself is handed to an
 * adapter Moshi builds for List<RemotePushNotification>, which decodes each element as a
 * RemotePushNotification. fromJson requires the key to be present and non-null, and toJson always
 * writes it.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RemotePushNotificationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePushNotifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_notifications")

  /**
   * Types.newParameterizedType keeps the element type, which a raw List class would lose to
   * erasure.
   */
  private val listOfRemotePushNotificationAdapter: JsonAdapter<List<RemotePushNotification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemotePushNotification::class.java),
      emptySet(), "pushNotifications")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemotePushNotifications").append(')') }

  override fun fromJson(reader: JsonReader): RemotePushNotifications {
    var pushNotifications: List<RemotePushNotification>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only a null or absent value is
        // rejected.
        0 -> pushNotifications =
            listOfRemotePushNotificationAdapter.fromJson(reader) ?: throw
                unexpectedNull("pushNotifications", "push_notifications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other top-level keys are dropped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemotePushNotifications(
        pushNotifications = pushNotifications ?: throw missingProperty("pushNotifications",
            "push_notifications", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemotePushNotifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_notifications")
    listOfRemotePushNotificationAdapter.toJson(writer, value_.pushNotifications)
    writer.endObject()
  }
}
