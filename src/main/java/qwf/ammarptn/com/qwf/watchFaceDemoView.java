/*
 * Draws a round watch-face preview and builds its three text lines. Each setter stores one option
 * and calls invalidate, so the next onDraw reads every field again. timeText, dateText and
 * weekdayText take the instant from their caller: onDraw passes the current time, and other code
 * can check the text for a fixed date.
 */
package qwf.ammarptn.com.qwf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ConfigActivity's preview of the watch face: the current time (12 h or 24 h), the date in the chosen
 * format ("DD/MM/YYYY", "DD/MMMM", ...) with the chosen separator, the weekday and a battery mark,
 * drawn in the chosen colour.
 */
public class watchFaceDemoView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.rgb(63, 169, 245);
    private boolean showWeekdays = false;
    private boolean showBattery = true;
    private boolean nonMilitaryTime = true;
    private String dateSeparator = "/";
    /**
     * Parts are split only on "/", whatever dateSeparator holds, so the separator changes only the
     * joined output.
     */
    private String dateFormat = "DD/MM/YYYY";

    public watchFaceDemoView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowWeekdays(boolean showWeekdays) {
        this.showWeekdays = showWeekdays;
        invalidate();
    }

    public void setShowBattry(boolean showBattery) {
        this.showBattery = showBattery;
        invalidate();
    }

    public void setNonMilitaryTime(boolean nonMilitaryTime) {
        this.nonMilitaryTime = nonMilitaryTime;
        invalidate();
    }

    public void setDateSeparator(String dateSeparator) {
        this.dateSeparator = dateSeparator;
        invalidate();
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        invalidate();
    }

    /**
     * True picks "hh" (hours 1 to 12, with no AM/PM mark) over "HH", so 15:30 gives "03:30" rather
     * than "15:30".
     */
    String timeText(Date now) {
        return new SimpleDateFormat(nonMilitaryTime ? "hh:mm" : "HH:mm").format(now);
    }

    /** The date by the format's parts (DD, MM, MMMM, YYYY) joined with the separator. */
    String dateText(Date now) {
        List<String> parts = new ArrayList<>();
        for (String part : dateFormat.split("/")) {
            // Each part is its own SimpleDateFormat pattern. D and Y are lowercased because, in
            // that class, they mean day of year and week year. For example, "YYYY/MM/DD" with "-"
            // gives the parts yyyy, MM and dd, which are then joined by dashes.
            parts.add(new SimpleDateFormat(part.replace("D", "d").replace("Y", "y")).format(now));
        }
        return String.join(dateSeparator, parts);
    }

    String weekdayText(Date now) {
        return showWeekdays ? new SimpleDateFormat("EEEE").format(now) : "";
    }

    boolean showsBattery() {
        return showBattery;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything scales from the shorter side. With size 400, the time is 80 px on the centre
        // baseline, the 33 px date sits 67 px below, the weekday sits 100 px above, and the
        // battery bar is 50 by 14 px.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Date now = new Date();
        // The one Paint is reset to black for the disc and then to the chosen colour on every
        // draw.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5f);
        canvas.drawText(timeText(now), cx, cy, paint);
        paint.setTextSize(size / 12f);
        canvas.drawText(dateText(now), cx, cy + size / 6f, paint);
        // An empty weekday string draws nothing, so this line needs no check of its own.
        canvas.drawText(weekdayText(now), cx, cy - size / 4f, paint);
        if (showBattery) {
            canvas.drawRect(cx - size / 16f, cy + size / 4f, cx + size / 16f, cy + size / 3.5f, paint);
        }
    }
}
