/*
 * Sets up a static about screen: it loads the layout, installs its toolbar as the action bar with
 * an up button, and fills a text view from a string resource holding HTML markup.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Views can only be looked up after setContentView has inflated the layout.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView about = (TextView) findViewById(R.id.textone);
        // Html.fromHtml turns the markup in the resource into styled text instead of showing raw
        // tags.
        about.setText(Html.fromHtml(getResources().getString(R.string.aboutus)));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
