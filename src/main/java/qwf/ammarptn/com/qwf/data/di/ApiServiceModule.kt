/*
 * Provides two singleton Retrofit instances, told apart by name qualifiers, and creates one
 * service interface from each. Base URLs come from JVM system properties when set, or else from
 * fixed defaults. Only the font client sets its own OkHttp timeouts; the other uses Retrofit's
 * default client. Both decode JSON with Gson.
 */
package qwf.ammarptn.com.qwf.data.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import qwf.ammarptn.com.qwf.data.services.GoogleFontService
import qwf.ammarptn.com.qwf.data.services.WatchManagerService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ApiServiceModule {

    @Provides
    @Singleton
    @Named("WATCH_MANAGER_RETROFIT")
    fun provideApiRetrofit(): Retrofit {
        // System.getProperty returns null when the property is unset, so the elvis operator falls
        // back to the default. Retrofit rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("watchManagerBaseUrl") ?: "https://watch-manager.example/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Provides
    @Singleton
    @Named("GOOGLE_FONT_RETROFIT")
    fun provideGoogleFontRetrofit(): Retrofit {
        val okhttpClientBuilder = OkHttpClient.Builder()

        // Each of the three timeouts is set to 20 seconds.
        okhttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okhttpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
        okhttpClientBuilder.writeTimeout(20, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .client(okhttpClientBuilder.build())
            .baseUrl(System.getProperty("googleFontBaseUrl") ?: "https://www.googleapis.com/webfonts/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Provides
    @Singleton
    fun provideWatchManagerService(@Named("WATCH_MANAGER_RETROFIT") retrofit: Retrofit): WatchManagerService {
        return retrofit.create(WatchManagerService::class.java)
    }

    @Provides
    @Singleton
    fun provideGoogleFontService(@Named("GOOGLE_FONT_RETROFIT") retrofit: Retrofit): GoogleFontService {
        return retrofit.create(GoogleFontService::class.java)
    }
}
