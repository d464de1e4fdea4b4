// Stand-in for the in-app messaging SDK's screen capture (not served): what the debugger's
// capture dialog shows and the Moshi adapters beside the copies read and write.
package com.seldevel.debugger.screencapture

import android.graphics.Bitmap
import com.seldevel.ViewElement
import java.util.Date
import java.util.UUID

data class Capture(
    val id: UUID = UUID.randomUUID(),
    val appId: String,
    val displayName: String,
    val screenshotImageUrl: String?,
    val layout: ViewElement,
    val metadata: Metadata,
    val timestamp: Date,
) {
    lateinit var screenshot: Bitmap

    data class Metadata(
        val appName: String,
        val appBuild: String,
        val appVersion: String,
        val deviceModel: String,
        val deviceWidth: Int,
        val deviceHeight: Int,
        val deviceOrientation: String,
        val deviceType: String,
        val bundlePackageId: String,
        val sdkVersion: String,
        val sdkName: String,
        val osName: String,
        val osVersion: String,
        val insets: Insets,
    )

    data class Insets(val left: Int, val right: Int, val top: Int, val bottom: Int)
}
