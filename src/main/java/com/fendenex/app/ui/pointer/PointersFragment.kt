package com.fendenex.app.ui.pointer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.core.util.LocaleHelper
import app.common.data.model.FakeWebView
import app.common.data.model.login_egyption.LoginEgyRequest
import app.common.data.model.login_egyption.LoginEgyResponse
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.databinding.FragmentPointerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page of the "web_item" argument (a FakeWebView; its Arabic title and link in Arabic).
 * On the sign-in page (isLogout false) the page's return to its redirect_uri with a code signs the
 * Egyptian user in; on the sign-out page (isLogout true) its return to post_logout_redirect_uri
 * ends the session.
 */
class PointersFragment(private val isLogout: Boolean) :
    AppFragment<FragmentPointerBinding, PointesFragmentViewModel>() {

    override val vm: PointesFragmentViewModel by viewModel()

    private var redirectUri: String? = null

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentPointerBinding =
        FragmentPointerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = arguments?.getSerializable("web_item") as FakeWebView
        val arabic = LocaleHelper.isArabic(requireContext())
        val link = if (arabic) item.linkAr else item.link
        binding.incudeHeaderWep.tvLinkTitle.text = if (arabic) item.titleAr else item.title
        redirectUri = Uri.parse(link)
            .getQueryParameter(if (isLogout) "post_logout_redirect_uri" else "redirect_uri")

        binding.webview2.settings.javaScriptEnabled = true
        binding.webview2.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                onPageRequested(request.url)
        }
        binding.webview2.loadUrl(link)

        // Its callers add it on the back stack: closing pops that entry, so the next back goes on.
        binding.incudeHeaderWep.ivBackWepview.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Takes over when the page sends the browser back to the app's redirect URI; any other page
     * loads in the web view.
     */
    private fun onPageRequested(url: Uri): Boolean {
        val redirect = redirectUri
        if (redirect.isNullOrEmpty() || !url.toString().startsWith(redirect)) return false
        if (isLogout) {
            vm.pref.clearExceptLanguage()
            HomeFragment().navigatetoHomeGuest(requireActivity())
        } else {
            val code = url.getQueryParameter("code") ?: return false
            vm.LoginEgy(LoginEgyRequest(code)) { savePref(it) }
        }
        return true
    }

    /** Stores the session as the foreign login does, marked Egyptian. */
    private fun savePref(response: LoginEgyResponse) {
        vm.pref.token = response.result.token.loginToken
        vm.pref.refreshToken = response.result.token.refreshToken
        vm.pref.userId = response.result.userID
        vm.pref.phone_number = response.result.phoneNumber
        vm.pref.name = response.result.name
        vm.pref.email = response.result.email
        vm.pref.foreing = false
        vm.pref.loginHome = true
        vm.pref.isEgyption = true
        AppNavigator(requireActivity()).replace(Host(0), false)
    }
}
