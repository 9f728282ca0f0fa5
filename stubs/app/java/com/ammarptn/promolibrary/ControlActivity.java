// Stand-in for the maker's unpublished promo library (not to be had here): a plain activity that
// shows the e-mail and the sign-in type that ConfigActivity starts it with.
package com.ammarptn.promolibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ControlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("email") + "\n" + getIntent().getStringExtra("type"));
        setContentView(text);
    }
}
