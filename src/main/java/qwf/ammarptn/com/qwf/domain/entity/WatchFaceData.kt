/*
 * Bundles watch face display settings, each with a default, so an empty constructor gives a full
 * configuration.
 */
package qwf.ammarptn.com.qwf.domain.entity

import android.graphics.Color

data class WatchFaceData(
    val primaryColor: Int = Color.rgb(63, 169, 245),
    val timeTextSize: Int = 25,
    val dateTextSize: Int = 10,
    val showComplication: Boolean = false,
    val dateFormat: String = "dd/MM/yyyy",
    val timeFormat12: Boolean = true,
    val currentFontFamily: String? = null,
    val burnInProtect: Boolean? = true,
)
