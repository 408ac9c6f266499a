/*
 * Displays the activity_apropos layout as a static screen, with no further logic or state.
 */
package com.welmezo.jamaie_albayan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AproposActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
    }
}
