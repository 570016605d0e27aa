/*
 * Base class for the app's screens. Its onCreate hands the application context to
 * ConnectivityReceiver so that network checks work on any screen. It also loads the title font
 * from the assets and shows a one-time prompt to rate the app.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.example.aspiration_pc11.threedmirrorphotoeditor.R;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.ConnectivityReceiver;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Constant;
import com.example.aspiration_pc11.threedmirrorphotoeditor.utils.Glob;

/**
 * The screens' base: the title font and the rating prompt.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ConnectivityReceiver.isConnected reads this static context, so a subclass must call
        // super.onCreate before checking the network. Using the application context keeps the
        // static field from holding on to a screen.
        ConnectivityReceiver.context = getApplicationContext();
    }

    public Typeface setCustomFont() {
        // This loads a new Typeface from the asset on every call, so each screen that styles its
        // title loads its own copy.
        return Typeface.createFromAsset(getAssets(), "Exo2-Bold.otf");
    }

    /**
     * Asks to rate the app in the store, only the first time it is called: the prompt is remembered
     * as shown whatever the answer.
     */
    public void rateDialog() {
        SharedPreferences preferences = getSharedPreferences(Constant.RATE, MODE_PRIVATE);
        if (preferences.getBoolean(Constant.showRate, false)) {
            return;
        }
        // The flag is saved before the dialog shows, so closing the dialog with "Later" or by Back
        // also counts as shown. apply() writes it in the background.
        preferences.edit().putBoolean(Constant.showRate, true).apply();
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Enjoying the app? Please rate it in the store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store page in whatever app handles the link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.app_link)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
