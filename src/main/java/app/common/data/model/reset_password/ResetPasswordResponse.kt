package app.common.data.model.reset_password

/**
 * The reset-password request answers in the registration response's shape: status and smsTime.
 */
typealias ResetPasswordResponse = app.common.data.model.registration.RegisterResponse
