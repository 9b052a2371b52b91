package com.melmevia.turtlebackgroundspicture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The result screen: shows the message that practise stored in "externally".
 */
public class midget extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getSharedPreferences("seek", Context.MODE_PRIVATE).getString("externally", ""));
        setContentView(text);
    }
}
