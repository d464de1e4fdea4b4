/*
 * Immutable value holding one content item's text, link and optional image address.
 */
package com.velrarel.fantasyfootballfix.data.model

data class Content (
    val id: Int,
    val date: String,
    val title: String,
    val description: String,
    val url: String,
    val imageUrl: String?
)
