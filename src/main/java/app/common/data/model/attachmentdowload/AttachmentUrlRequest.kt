/*
 * Wraps a list of AttachmentReq entries in a single request object.
 */
package app.common.data.model.attachmentdowload

data class AttachmentUrlRequest(
    val attachments: List<AttachmentReq>
)
