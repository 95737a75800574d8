/*
 * Shows the user agreement, stored as an HTML string resource, below a toolbar that has an Up
 * arrow.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

public class UserAgreement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textone = findViewById(R.id.textone);
        // Html.fromHtml parses the tags in the string into styled spans before the TextView shows
        // it.
        textone.setText(Html.fromHtml(getResources().getString(R.string.useragreement)));
        // These calls come after setSupportActionBar, which makes the toolbar the action bar they
        // change.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
