/*
 * Wraps a list of Attachment entries in a single object.
 */
package app.common.data.model.attachmentdowload

data class AttachmentUrl(
    val attachments: List<Attachment>
)
