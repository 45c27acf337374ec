// Stand-in for androidx ProfileInstallReceiver: the broadcast receiver whose result code the install diagnostics set.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /** The stand-in installs no profile. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
