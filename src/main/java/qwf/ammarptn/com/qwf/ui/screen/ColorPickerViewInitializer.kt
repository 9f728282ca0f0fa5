package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.runtime.MutableIntState
import android.view.View
import com.larswerkman.holocolorpicker.ColorPicker
import qwf.ammarptn.com.qwf.R

class ColorPickerViewInitializer(
    private val configViewModel: ConfigViewModel,
    private val colorWheelWidth: MutableIntState
) : (View) -> Unit {
    override fun invoke(it: View) {
        val colorPicker = it.findViewById<View?>(R.id.picker) as ColorPicker
        // Setting the colour calls the picker's change listener (and so updateColor), so it is set
        // only when it differs; setting it on every update would recompose without end.
        val primaryColor = configViewModel.watchFaceData.value.primaryColor
        if (colorPicker.color != primaryColor) colorPicker.color = primaryColor
        // Zero means the wheel is not measured yet, so only the first non-zero width is kept.
        if (colorWheelWidth.intValue == 0) colorWheelWidth.intValue = colorPicker.width
    }
}
