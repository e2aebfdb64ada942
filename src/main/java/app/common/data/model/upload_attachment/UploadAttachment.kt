/*
 * Groups Attachment entries in a list that cannot be null but may be empty.
 */
package app.common.data.model.upload_attachment

data class UploadAttachment(
    val attachments: List<Attachment>
)
