/*
 * Models which configuration view is active as a closed set of four singleton states that can be
 * written to and read from an Android Parcel. Each state writes one int and is restored by
 * returning its own instance. A value read back is therefore the same object, and equality and
 * when-checks keep working.
 */
package qwf.ammarptn.com.qwf.ui.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, these four objects are the only states. A when over ConfigState can
 * cover them without an else branch.
 */
sealed class ConfigState() : Parcelable {

    object FontStyleConfig : ConfigState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the class name separately. This int is only read back and
            // discarded by createFromParcel.
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<FontStyleConfig> = object : Parcelable.Creator<FontStyleConfig> {
            override fun createFromParcel(parcel: Parcel): FontStyleConfig {
                // Consumes the int from writeToParcel so the read position moves past it. It then
                // returns the singleton rather than building a new object.
                parcel.readInt()
                return FontStyleConfig
            }

            override fun newArray(size: Int): Array<FontStyleConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This state follows the same one-int write and read pattern as FontStyleConfig.
     */
    object DateFormatConfig : ConfigState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<DateFormatConfig> = object : Parcelable.Creator<DateFormatConfig> {
            override fun createFromParcel(parcel: Parcel): DateFormatConfig {
                parcel.readInt()
                return DateFormatConfig
            }

            override fun newArray(size: Int): Array<DateFormatConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    object TimeFormatConfig : ConfigState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
           dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFormatConfig> = object : Parcelable.Creator<TimeFormatConfig> {
            override fun createFromParcel(parcel: Parcel): TimeFormatConfig {
                parcel.readInt()
                return TimeFormatConfig
            }

            override fun newArray(size: Int): Array<TimeFormatConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Default uses the identical pattern, so restoring it yields this same object.
     */
    object Default:ConfigState(){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                parcel.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }
}
