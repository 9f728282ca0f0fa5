package qwf.ammarptn.com.qwf;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When to ask for a rating, kept in shared preferences: each check counts a use; the dialog is due
 * from the USES_BEFORE_ASKING-th use on, unless the app was rated or the user said never; "later"
 * puts it off for another USES_BEFORE_ASKING uses.
 */
public class Rating {
    static final int USES_BEFORE_ASKING = 5;
    private static final String KEY_USES = "rating_uses";
    private static final String KEY_DUE = "rating_due";
    private static final String KEY_DONE = "rating_done";

    private final SharedPreferences preferences;

    public Rating(Context context) {
        preferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
    }

    /** Counts this use and tells whether the rate dialog is due. */
    public boolean checkIfMeetCondition() {
        int uses = preferences.getInt(KEY_USES, 0) + 1;
        preferences.edit().putInt(KEY_USES, uses).apply();
        return !preferences.getBoolean(KEY_DONE, false) && uses >= preferences.getInt(KEY_DUE, USES_BEFORE_ASKING);
    }

    public void setNever() {
        preferences.edit().putBoolean(KEY_DONE, true).apply();
    }

    public void setRated() {
        preferences.edit().putBoolean(KEY_DONE, true).apply();
    }

    public void setRateLater() {
        preferences.edit().putInt(KEY_DUE, preferences.getInt(KEY_USES, 0) + USES_BEFORE_ASKING).apply();
    }
}
