package app.common.data.di

import android.content.Context
import app.common.data.BuildConfig
import app.common.data.Repos
import app.common.data.domain.Api
import app.common.data.domain.RefreshApi
import app.common.data.network.interceptor.TokenInterceptor
import app.common.data.pref.SharedPref
import app.common.data.repo.RefreshRepo
import app.common.data.repo.Repo
import app.common.data.util.AppRetrofit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The server the data layer talks to: the "citizen.server" setting when given (a server on this
 * machine), else the build's own URL.
 */
private val baseUrl: String
    get() = System.getProperty("citizen.server") ?: BuildConfig.API_BASE_URL

private val dataModule = module {
    single { SharedPref(androidContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE)) }
    // The refresh calls go out without TokenInterceptor, which waits on them while it refreshes.
    single(named("refresh")) { OkHttpClient.Builder().addInterceptor(logging()).build() }
    single { OkHttpClient.Builder().addInterceptor(TokenInterceptor(get())).addInterceptor(logging()).build() }
    single { AppRetrofit.createService(baseUrl, get(), Api::class.java) }
    single { AppRetrofit.createRefreshService(baseUrl, get(named("refresh")), RefreshApi::class.java) }
    single { Repo(get()) }
    single { RefreshRepo(get()) }
    single { Repos(get(), get(), get()) }
}

private fun logging() = HttpLoggingInterceptor().apply {
    level = HttpLoggingInterceptor.Level.BODY
    redactHeader("Authorization")
}

/**
 * Loads the data layer's definitions into the started Koin.
 */
fun injectDataModule() {
    loadKoinModules(dataModule)
}
