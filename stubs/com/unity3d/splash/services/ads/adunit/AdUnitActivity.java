// Stand-in for the Unity Ads SDK's ad unit activity: the class only.
package com.unity3d.splash.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
