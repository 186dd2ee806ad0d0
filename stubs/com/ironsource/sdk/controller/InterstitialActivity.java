// Stand-in for an ironSource SDK activity: the class only, so the app can tell it apart.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
