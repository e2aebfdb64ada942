/*
 * Describes one attachment; each field defaults to null, so any of them may be absent.
 */
package app.common.data.model.upload_attachment

data class Attachment(
    val id: String? = null,
    val type: String? = null,
    val url: String? = null
)
