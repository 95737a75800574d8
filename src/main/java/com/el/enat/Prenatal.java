/*
 * Screen that shows the prenatal string as styled HTML, reusing the activity_immunization layout
 * and its toolbar.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

/**
 * Target of the prenatal visit notifications. The content is the same whichever visit was tapped.
 */
public class Prenatal extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immunization);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textone = (TextView) findViewById(R.id.textone);
        textone.setText(Html.fromHtml(getResources().getString(R.string.prenatal)));
        // Must come after setSupportActionBar, since until then getSupportActionBar returns null.
        // These calls show the up arrow on the toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
