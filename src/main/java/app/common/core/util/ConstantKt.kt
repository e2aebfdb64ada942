/*
 * Top-level constants compiled into a Java class named ConstantKt; both hold the same sandbox
 * logout URL found in Constant.
 */
@file:JvmName("ConstantKt")

package app.common.core.util

const val EGYPTION_Dev_EN = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/logout?client_id=YOUR_SANDBOX_CLIENT_ID&post_logout_redirect_uri=https://imei.tra.gov.eg/userportal"
const val EGYPTION_Dev_AR = "https://sandbox.di.gov.eg/realms/sandbox/protocol/openid-connect/logout?client_id=YOUR_SANDBOX_CLIENT_ID&post_logout_redirect_uri=https://imei.tra.gov.eg/userportal"
