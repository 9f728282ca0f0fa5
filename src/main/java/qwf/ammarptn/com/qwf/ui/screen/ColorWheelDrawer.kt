/*
 * Draws a watch face preview on a Compose canvas: a black disc, a curved arc in the primary
 * colour, the current time, an optional AM/PM marker and the date. Every size scales with
 * colorWheelWidth, the width shared with the colour picker, so all of them are zero until that
 * width is set. Colour, font, text sizes and formats are read from the view model's watchFaceData
 * on each draw. Each text is built as an annotated string and measured, then placed around the
 * canvas centre using its measured size.
 */
package qwf.ammarptn.com.qwf.ui.screen

import android.graphics.Typeface
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import qwf.ammarptn.com.qwf.ui.screen.component.getTypeFace

class ColorWheelDrawer(
    private val colorWheelWidth: MutableIntState,
    private val configViewModel: ConfigViewModel,
    private val timeTextCanvasMeasure: TextMeasurer,
    private val dateTextCanvasMeasure: TextMeasurer,
    private val amPmTextCanvasMeasure: TextMeasurer
) : (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        with(it) {
            // The disc is centred on the canvas and its radius is 0.35 of the width, for example
            // 140 px for a 400 px width.
            drawCircle(
                color = Color.Black,
                radius = colorWheelWidth.intValue * 0.35f
            )
            // For a 400 px width the arc's box is 272×80 px, with its left edge 136 px left of
            // centre and its top 20 px below centre. Sweeping 180° from 0° runs clockwise through
            // the bottom, so only the lower half of the oval is drawn, inside the disc's 280 px
            // diameter.
            drawArc(
                color = Color(configViewModel.watchFaceData.value.primaryColor),
                size = Size(
                    colorWheelWidth.intValue * 0.68f,
                    colorWheelWidth.intValue * 0.2f
                ),
                startAngle = 0f,
                sweepAngle = 180f,
                style = Stroke(width = 15f, cap = StrokeCap.Round),
                topLeft = center.minus(Offset(colorWheelWidth.intValue * 0.34f, -20f)),
                useCenter = false
            )

            //draw time text
            val font: Typeface? =
                getTypeFace(configViewModel.watchFaceData.value.currentFontFamily)

            // Font padding is turned off so the measured height, which is used to centre the time
            // vertically, fits the glyphs more tightly. If getTypeFace returns null, the default
            // font family is used.
            val timeText = buildAnnotatedString {
                withStyle(
                    style = ParagraphStyle(
                        platformStyle = PlatformParagraphStyle(includeFontPadding = false)
                    )
                ) {
                    // The size is width·0.4·(timeTextSize/100)·2 in pixels, converted to sp with
                    // the draw scope's density. For example, a 400 px width and a timeTextSize of
                    // 50 give 160 px.
                    withStyle(
                        SpanStyle(
                            color = Color(configViewModel.watchFaceData.value.primaryColor),
                            fontSize = (colorWheelWidth.intValue * 0.4f)
                                .times(configViewModel.watchFaceData.value.timeTextSize.div(100f))
                                .times(2f)
                                .toSp(),
                            fontFamily = if (null != font) FontFamily(font) else null
                        )
                    ) {
                        // "hh" gives a zero-padded 12-hour time such as 09:05, and "HH" gives
                        // 24-hour time. The clock is read when the draw runs, so the preview shows
                        // the time of the latest draw.
                        append(

                            if (configViewModel.watchFaceData.value.timeFormat12) LocalDateTime.now()
                                .format(DateTimeFormatter.ofPattern("hh:mm"))
                            else LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
                        )
                    }
                }
            }

            // The marker uses timeTextSize minus 20 on the same scale, so a size of 50 gives
            // 400·0.4·0.3·2 = 96 px.
            val amPmText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color(configViewModel.watchFaceData.value.primaryColor),
                        fontSize = (colorWheelWidth.intValue * 0.4f)
                            .times(configViewModel.watchFaceData.value.timeTextSize.minus(20).div(100f))
                            .times(2f)
                            .toSp(),
                        fontFamily = if (null != font) FontFamily(font) else null
                    )
                ) {
                    // Pattern "a" yields the AM/PM text for the default locale.
                    append(
                        LocalDateTime.now()
                            .format(DateTimeFormatter.ofPattern("a"))
                    )
                }
            }

            val dateText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color(configViewModel.watchFaceData.value.primaryColor),
                        fontSize = (colorWheelWidth.intValue * 0.4f)
                            .times(configViewModel.watchFaceData.value.dateTextSize.div(100f))
                            .times(2f)
                            .toSp(),
                        fontFamily = if (null != font) FontFamily(font) else null
                    )
                ) {
                    // dateFormat must be a valid DateTimeFormatter pattern, because ofPattern
                    // throws on an invalid one.
                    append(
                        LocalDateTime.now()
                            .format(DateTimeFormatter.ofPattern(configViewModel.watchFaceData.value.dateFormat))
                    )
                }
            }


            // These measurements are used only to place the texts.
            val timeMeasuredText = timeTextCanvasMeasure.measure(
                timeText
            )
            val dateTextLayoutResult =
                dateTextCanvasMeasure.measure(dateText)
            val amPmTextLayoutResult =
                dateTextCanvasMeasure.measure(amPmText)



            // The time is centred horizontally (half its width is taken with integer division),
            // and its vertical middle sits 0.1 of the width above centre, 40 px for a 400 px
            // width.
            drawText(
                timeTextCanvasMeasure,
                text = timeText,
                topLeft = center.minus(
                    Offset(
                        (timeMeasuredText.size.width / 2).toFloat(),
                        (timeMeasuredText.size.height / 2) + (colorWheelWidth.intValue * 0.1f)
                    )
                )
            )
            // The marker appears only in 12-hour mode. Its left edge is 10 px past the time's
            // right edge, and its bottom edge lies on the centre line.
            if (configViewModel.watchFaceData.value.timeFormat12) {
                try {
                    drawText(
                        amPmTextCanvasMeasure,
                        text = amPmText,
                        topLeft = center.plus(
                            Offset(
                                ((timeMeasuredText.size.width / 2) + 10).toFloat(),
                                (0f - amPmTextLayoutResult.size.height.toFloat())
                            )
                        )
                    )

                } catch (e: Exception) {
                    // A failure here is reported and skips only the marker, so the date is still
                    // drawn.
                    Firebase.crashlytics.recordException(e)
                }
            }

            // The date mirrors the time: it is centred horizontally, with its middle 0.1 of the
            // width below centre.
            drawText(
                dateTextCanvasMeasure,
                text = dateText,
                topLeft = center.plus(
                    Offset(
                        0f - dateTextLayoutResult.size.width / 2,
                        (colorWheelWidth.intValue * 0.1f) - (dateTextLayoutResult.size.height / 2)
                    )
                )

            )
        }
    }
}
