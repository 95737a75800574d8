/*
 * Displays the immunization information screen. It installs the layout's toolbar as the action
 * bar, renders the immunization string resource as HTML into a TextView so its markup shows as
 * formatting, and turns on the up arrow.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

public class Immunization extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immunization);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textone = (TextView) findViewById(R.id.textone);
        textone.setText(Html.fromHtml(getResources().getString(R.string.immunization)));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
