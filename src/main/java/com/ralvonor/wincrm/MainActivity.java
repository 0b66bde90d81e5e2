package com.ralvonor.wincrm;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The Cordova app's start: loads the page of res/xml/config.xml, which calls the BralaRio Pay plugin
 */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
