/*
 * Service whose onBind returns null and whose process-globals sub does nothing.
 */
package com.calvanex.app2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class starter extends Service {
public static String  _process_globals() throws Exception{
return "";
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
}
