package app.common.data.util

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppRetrofit {
    /**
     * Create retrofit service
     *
     * @param baseUrl The server base url to be added to service methods
     * @param service The class of the service to be used for api methods
     * @param client The OkHttpClient which contains configurations on how retrofit behaves
     **/
    fun <T> createService(
        baseUrl: String,
        client: OkHttpClient,
        service: Class<T>,
    ): T {
        // Null fields are written as JSON null instead of being left out, so request bodies always
        // carry every field. Pretty printing only adds whitespace to the JSON that is sent.
        val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .create()
        // Retrofit rejects a base URL whose path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(service)
    }

    fun <T> createRefreshService(
        baseUrl: String,
        client: OkHttpClient,
        service: Class<T>,
    ): T {
        // Unlike createService, null fields are left out of the JSON this service sends.
        val gson = GsonBuilder()
            .setPrettyPrinting()
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(service)
    }
}
