/*
 * Reports whether the device has an active network that is connected. A missing
 * ConnectivityManager or no active network both give false; only an active network whose
 * isConnected is true gives true.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FilterOutputStream;
import java.io.NotSerializableException;

public class NetworkUtils {

    private NotSerializableException error;

    private FilterOutputStream stream;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starting at null lets a missing manager fall through to false.
        NetworkInfo activeNetworks = null;
        if (manager != null) {
            activeNetworks = manager.getActiveNetworkInfo();
        }
        return (activeNetworks != null && activeNetworks.isConnected());
    }
}
