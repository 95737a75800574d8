/*
 * Screen that shows the pregdiscomfort string as styled HTML in the activity_pregsymptom layout,
 * with a toolbar.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

/**
 * Second pregnancy topic: the discomforts of pregnancy, as HTML from a string resource.
 */
public class Pregdiscomfort extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregsymptom);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textone = (TextView) findViewById(R.id.textone);
        textone.setText(Html.fromHtml(getResources().getString(R.string.pregdiscomfort)));
        // Valid only after setSupportActionBar above; without that call getSupportActionBar
        // returns null. These calls enable the up arrow on the toolbar for going back.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
