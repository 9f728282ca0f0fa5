/*
 * The app's Application class; it takes its Dagger component and onCreate injection from
 * Hilt_HoloApplication.
 */
package qwf.ammarptn.com.qwf

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HoloApplication : Hilt_HoloApplication()
