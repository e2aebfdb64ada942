package app.common.data.model.attachmentdowload

/**
 * The download models carry the same attachment item (id, type, url) as the upload ones.
 */
typealias Attachment = app.common.data.model.upload_attachment.Attachment
typealias AttachmentReq = app.common.data.model.upload_attachment.Attachment
