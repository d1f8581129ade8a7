// Stand-in for the TakePhoto library (com.jph.takephoto): its base activity, a plain Activity.
package com.jph.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
