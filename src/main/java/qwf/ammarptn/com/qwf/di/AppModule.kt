/*
 * Dagger bindings, mostly derived from the application context, for the Wear OS data layer, in-app
 * review, preferences, file storage and bitmap decoding. None is scoped, so each injection calls
 * its method again. The font directory method therefore runs mkdirs every time, which does nothing
 * once the folder exists. The font repositories share that one folder path.
 */
package qwf.ammarptn.com.qwf.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.preference.PreferenceManager
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import javax.inject.Named

@Module
object AppModule {

    @Provides
    fun provideWearMessageClient(@ApplicationContext context: Context): MessageClient =
        Wearable.getMessageClient(context)

    @Provides
    fun provideWearDataClient(@ApplicationContext context: Context): DataClient =
        Wearable.getDataClient(context)

    @Provides
    fun provideCapabilityClient(@ApplicationContext context: Context): CapabilityClient =
        Wearable.getCapabilityClient(context)

    @Provides
    fun provideNodeClient(@ApplicationContext context: Context): NodeClient =
        Wearable.getNodeClient(context)

    @Provides
    fun provideChannelClient(@ApplicationContext context: Context): ChannelClient =
        Wearable.getChannelClient(context)

    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)

    /**
     * The default preferences file that SharePrefRepositoryImpl reads. Rating keeps its counts in
     * a separate "rating" file.
     */
    @Provides
    fun provideSharePref(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Downloaded fonts live here; the directory is created when missing.
     */
    @Provides
    @Named("FONT_DIRECTORY")
    fun provideFontDirectory(@ApplicationContext context: Context): String =
        File(context.filesDir, "fonts").apply { mkdirs() }.absolutePath

    /**
     * The path of the watch face's config data item and of the config messages.
     */
    @Provides
    @Named("PATH_WITH_FEATURE")
    fun getPathWithFeature(): String = "/watch_face_config/qwatchface"

    /**
     * SHA-1 of the app's signing certificate as colon-separated hex, or null when it can't be read.
     */
    @Provides
    @Named("CERTIFICATE_SHA1")
    fun getCertificateSHA1Fingerprint(@ApplicationContext context: Context): String? = try {
        // Reads the signatures of the app's own package. A null or empty array throws, and the
        // exception is caught below.
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        // Each digest byte becomes two uppercase hex digits joined by colons, so the 20-byte SHA-1
        // gives 59 characters such as "AB:01:...".
        MessageDigest.getInstance("SHA-1").digest(signatures!![0].toByteArray())
            .joinToString(":") { "%02X".format(it) }
    } catch (e: Exception) {
        null
    }

    @Provides
    fun provideDefaultLocale(@ApplicationContext context: Context): Locale =
        context.resources.configuration.locales[0]

    @Provides
    fun provideBitmapOption(): BitmapFactory.Options =
        BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
}
