/*
 * Registers the app's screen modules with Koin once per process. A private lazy property holds the
 * loadKoinModules call, so its body runs only on the first read. injectAppModule just reads that
 * property, so later calls find the value already computed and load nothing again. Koin has to be
 * started before the first call, because loadKoinModules adds modules to the running global
 * context.
 */
package com.fendenex.app.shared.di

import com.fendenex.app.ui.arrival.arrivalModule
import com.fendenex.app.ui.changePassword.changePasswordModule
import com.fendenex.app.ui.change_language.changelangModule
import com.fendenex.app.ui.eventregister.eventRegistrationModul
import com.fendenex.app.ui.home.homeModule
import com.fendenex.app.ui.host.hostModule
import com.fendenex.app.ui.iemi_chech.imeicheckModule
import com.fendenex.app.ui.imeiRegister.imeiRegisterModule
import com.fendenex.app.ui.imeiRegisterHistory.imeiRegisterHistoryModule
import com.fendenex.app.ui.imeiStatus.imeiStatusModule
import com.fendenex.app.ui.loggedInHome.loggedinHomeModule
import com.fendenex.app.ui.login.loginModule
import com.fendenex.app.ui.mainpage.mainPageModul
import com.fendenex.app.ui.myinfo.myinfoModule
import com.fendenex.app.ui.nationality.nationalityModule
import com.fendenex.app.ui.nonegyptian.login.nonegyptianLoginModule
import com.fendenex.app.ui.nonegyptian.register.registerModule
import com.fendenex.app.ui.nonegyptian.resetPassword.mobile.resetEmailModule
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.resetMessageModule
import com.fendenex.app.ui.nonegyptian.resetPassword.password.resetPasswordModule
import com.fendenex.app.ui.nonegyptian.scanPassport.nonegyptianScanPassportModule
import com.fendenex.app.ui.orderDetails.orderDetailsModule
import com.fendenex.app.ui.orderdetailslater.orderDetailslaterModule
import com.fendenex.app.ui.orders.ordersListModule
import com.fendenex.app.ui.passportInfo.passportInfoModule
import com.fendenex.app.ui.paymentOption.paymentOptionModule
import com.fendenex.app.ui.paymentcode.paymentFragmentCodeViewModule
import com.fendenex.app.ui.pointer.pointerModule
import com.fendenex.app.ui.privacy.privacyModule
import com.fendenex.app.ui.profile.profileModule
import com.fendenex.app.ui.requestSummary.requestSummaryModule
import com.fendenex.app.ui.scanPassport.scanPassportModule
import com.fendenex.app.ui.splash.splashModule
import com.fendenex.app.ui.terms.termsModule
import com.fendenex.app.ui.wephome.homeWepModule
import org.koin.core.context.loadKoinModules

/**
 * Loads all app modules in [loadAppModules]
 * **/
private val loadAppModules by lazy {
    // The stored value is only the Unit result, because the point is the loading side effect.
    // Kotlin's default lazy is synchronized, so two threads calling at once still load the list a
    // single time. A module that is imported above but missing from this list is never loaded.
    loadKoinModules(
        listOf(
            splashModule, homeModule, termsModule, mainPageModul, pointerModule,
            eventRegistrationModul, homeWepModule, loginModule, privacyModule, loggedinHomeModule,
            nationalityModule, imeiStatusModule, scanPassportModule, passportInfoModule, arrivalModule,
            requestSummaryModule, ordersListModule, orderDetailsModule, profileModule,
            nonegyptianScanPassportModule, imeicheckModule, changelangModule, registerModule,
            nonegyptianLoginModule, resetEmailModule, resetMessageModule, resetPasswordModule,
            changePasswordModule, hostModule, myinfoModule, imeiRegisterHistoryModule,
            imeiRegisterModule, paymentOptionModule, paymentFragmentCodeViewModule,
            orderDetailslaterModule
        )
    )
}

/**
 * loads all the app modules
 * **/
fun injectAppModule() {
    // Reading the property starts the load on the first call only and does nothing afterwards.
    loadAppModules
}
