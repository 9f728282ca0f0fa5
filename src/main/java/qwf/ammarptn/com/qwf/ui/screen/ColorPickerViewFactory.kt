/*
 * Builds the colour picker view from its layout. The saturation/value bar is wired to the wheel,
 * and every colour change is forwarded to the view model's updateColor. The view is inflated
 * without a parent, so the caller must host it.
 */
package qwf.ammarptn.com.qwf.ui.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.larswerkman.holocolorpicker.ColorPicker
import com.larswerkman.holocolorpicker.SVBar
import qwf.ammarptn.com.qwf.R

class ColorPickerViewFactory(private val configViewModel: ConfigViewModel) : (Context) -> View {
    override fun invoke(it: Context): View {
        val colorPickerView = LayoutInflater.from(it).inflate(
            R.layout.color_picker_layout,
            null,
            false
        )
        val colorPicker =
            colorPickerView.findViewById<View?>(R.id.picker) as ColorPicker
        val svBar = colorPickerView.findViewById<View?>(R.id.svbar) as SVBar

        colorPicker.addSVBar(svBar)
        colorPicker.setShowOldCenterColor(false)
        // The listener receives each new colour as an int.
        colorPicker.setOnColorChangedListener(configViewModel::updateColor)

        return colorPickerView
    }
}
