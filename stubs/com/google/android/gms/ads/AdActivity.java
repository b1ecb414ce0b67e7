// Stand-in for Google Mobile Ads (not served here): the activity type of a full-screen ad screen.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
