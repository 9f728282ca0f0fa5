package qwf.ammarptn.com.qwf.data.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The Google Fonts Developer API's family list, and the download of one font file.
 */
interface GoogleFontService {
    @GET("webfonts")
    suspend fun getFonts(): WebFontList

    @Streaming
    @GET
    suspend fun downloadFont(@Url fontUrl: String): ResponseBody

    data class WebFontList(val items: List<WebFont>)

    /**
     * files maps each variant ("regular", "700", ...) to its file; menu is a small file for the
     * family name alone.
     */
    data class WebFont(val family: String, val files: Map<String, String>, val menu: String?)
}
