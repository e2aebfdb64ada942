/*
 * Holds compile-time URLs for OpenID Connect login (authorization-code flow) and logout against a
 * staging realm and a sandbox realm, plus two paging sizes. Each URL is a complete request with
 * its query already built. The sandbox EN and AR variants hold identical strings, so choosing
 * between them by language yields the same request.
 */
package app.common.core.util

object Constant {
    /**
     * RP-initiated logout: the provider ends the session and then redirects to
     * post_logout_redirect_uri, which it accepts only if it is registered for that client_id.
     */
    const val EGYPTION_LOGOUT_STAGING =
        "https://login.di.gov.eg/realms/digitalegypt/protocol/openid-connect/logout?client_id=YOUR_STAGING_CLIENT_ID&post_logout_redirect_uri=https://api.backend.example"
    /**
     * With response_type=code the provider redirects back to redirect_uri carrying a one-time
     * code, which still has to be exchanged for tokens.
     */
    const val EGYPTION_PORTOL_lOGIN_STAGING =
        "https://login.di.gov.eg/realms/digitalegypt/protocol/openid-connect/auth?response_type=code&redirect_uri=https://api.backend.example&client_id=YOUR_STAGING_CLIENT_ID"
    const val LOGO_URL_PRE_STAGING = "https://api.backend.example/logo/"
    /**
     * Unlike staging, this requests scope openid and sends a fixed state value, which the provider
     * returns unchanged on the redirect.
     */
    const val EGYPTION_PORTOL_LOGIN_Dev_EN = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/auth?state=7F9CC7E9-0D3C-4867-A2C4-702B3435C7B4&response_type=code&scope=openid&client_id=YOUR_SANDBOX_CLIENT_ID&redirect_uri=https://imei.tra.gov.eg/userportal"
    const val EGYPTION_PORTOL_LOGIN_Dev_AR = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/auth?state=7F9CC7E9-0D3C-4867-A2C4-702B3435C7B4&response_type=code&scope=openid&client_id=YOUR_SANDBOX_CLIENT_ID&redirect_uri=https://imei.tra.gov.eg/userportal"
    const val EGYPTION_PORTOL_LOGOUT_DEV_EN = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/logout?client_id=YOUR_SANDBOX_CLIENT_ID&post_logout_redirect_uri=https://imei.tra.gov.eg/userportal"
    const val EGYPTION_PORTOL_LOGOUT_DEV_AR = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/logout?client_id=YOUR_SANDBOX_CLIENT_ID&post_logout_redirect_uri=https://imei.tra.gov.eg/userportal"
    const val INITIAL_PAGE_SIZE = 30
    const val PAGE_SIZE = 20
}
