/*
 * Bundles Status, Result and untyped pagination; as a plain class, it compares by identity.
 */
package app.common.data.model.login_egyption

class LoginEgyResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
