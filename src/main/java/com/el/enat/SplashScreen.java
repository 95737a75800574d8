package com.el.enat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout for five seconds, then opens MainActivity unless the user left it.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Thread thd = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(5000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }finally {
                    Intent i = new Intent(SplashScreen.this,
                            MainActivity.class);
                    // Left during the wait (onPause finished it): open nothing.
                    if (!isFinishing()) startActivity(i);
                }
            }
        };
        thd.start();
    }
    @Override
    protected void onPause() {
        // Finishing here keeps the splash off the back stack, so Back never returns to it.
        super.onPause();
        finish();
    }
}
