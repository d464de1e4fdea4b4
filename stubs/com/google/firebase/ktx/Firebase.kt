// Stand-in for com.google.firebase.ktx.Firebase (Firebase's Kotlin entry object, not served
// here): the receiver of the Kotlin extensions such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
