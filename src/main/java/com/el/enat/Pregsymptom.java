/*
 * Shows a toolbar with an up arrow and one text view filled from the pregsymptom string resource.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

public class Pregsymptom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregsymptom);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textone=(TextView)findViewById(R.id.textone);
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // displayed.
        textone.setText(Html.fromHtml(getResources().getString(R.string.pregsymptom)));

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
