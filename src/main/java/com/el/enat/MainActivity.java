/*
 * Home screen that sets up its toolbar and then wires six buttons, each starting its own activity.
 * The open helper pairs a button id from activity_main with an activity class, so adding a screen
 * takes one more open call.
 */
package com.el.enat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Home screen opened by SplashScreen: one button for each screen that nothing else starts.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        open(R.id.btn_pregnancy, pregnancy.class);
        open(R.id.btn_featus, Featus.class);
        open(R.id.btn_duedate, DueDate.class);
        open(R.id.btn_babyage, BabyAge.class);
        open(R.id.btn_aboutus, AboutUs.class);
        open(R.id.btn_useragreement, UserAgreement.class);
    }

    /**
     * Attaches a click listener that starts the given activity with an explicit Intent. The screen
     * parameter is final because the anonymous listener captures it; findViewById returns null if
     * the id is missing from the layout.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
