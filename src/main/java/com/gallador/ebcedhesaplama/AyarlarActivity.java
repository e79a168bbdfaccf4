/*
 * Shows a preference screen built from R.xml.ayarlar; PreferenceActivity saves each change at
 * once, and MainActivity applies the saved values when this screen returns to it.
 */
package com.gallador.ebcedhesaplama;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its preferences write the default SharedPreferences under the keys that
 * MainActivity reads: yazitipi, yaziboyutu and seddelerialgila.
 */
public class AyarlarActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.ayarlar);
    }
}
