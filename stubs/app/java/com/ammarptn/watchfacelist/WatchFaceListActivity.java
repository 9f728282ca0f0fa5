// Stand-in for the maker's unpublished watch face list library (not to be had here): a plain
// activity that ConfigActivity starts.
package com.ammarptn.watchfacelist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WatchFaceListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Watch faces");
        setContentView(text);
    }
}
