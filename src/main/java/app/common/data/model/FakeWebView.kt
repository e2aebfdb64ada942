/*
 * Serializable pair of titles and links, each given in two variants.
 */
package app.common.data.model

import java.io.Serializable

data class FakeWebView(
        val title: String,
        val titleAr: String,
        val link: String,
        val linkAr: String
) : Serializable
