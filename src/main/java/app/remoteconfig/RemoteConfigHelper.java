/*
 * ConfigHelper backed by Firebase Remote Config. Construction fills the local ConfigStore
 * defaults, and attach, which does its work only once, binds the activity, installs those defaults
 * into Firebase, starts a fetch and then checks whether the app is suspended. Until attach runs,
 * getBoolean and getString answer from the local store; afterwards they read Firebase's active
 * values. A successful fetch activates the new values and tells a still-living CalculatorActivity
 * to refresh.
 */
package app.remoteconfig;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.StoreHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import java.io.FilterWriter;
import java.lang.ref.WeakReference;

public class RemoteConfigHelper implements ConfigHelper {

    private static final String TAG = "RemoteConfigHelper";

    private FirebaseRemoteConfig remoteConfig;

    private WeakReference<Activity> activityRef;
    private boolean initialized = false;

    private ConfigStorage store = ConfigManager.createStore();
    private FilterWriter writer;

    private StringBuilder logBuilder;

    private AppSettings settings;

    protected Runnable callback;

    RemoteConfigHelper() {
        // Filling the store here lets getBoolean and getString return defaults before attach has
        // created remoteConfig.
        store.getDefaults();
    }

    private boolean showNewAppDialog(String newPackage) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "showDialogNewApp() called with: newPackage = [" + newPackage + "]");
        }
        // Premium users get no dialog unless debugSettings is on; this branch and the normal path
        // both return false.
        if (FeatureCheck.isPremium(activityRef.get()) && !ConfigManager.debugSettings) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        String message = remoteConfig.getString("new_app_message");
        if (message == null || message.isEmpty()) {
            message = "This app is old, do you want to update new app?";
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StoreHelper.openPackage(activityRef.get(), newPackage);
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
        return false;
    }

    private void checkConfig() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "checkConfig() called");
        }
        // Settings are rebuilt on each check. With debugSettings off they are RemoteSettings
        // reading back through this helper, so they see whatever values are active at that moment.
        settings = ConfigManager.createSettings(this);
        if (settings.isAppSuspended()) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "checkConfig: app suspended");
            }
            String newPackage = settings.getNewPackage();
            // KEY_NEW_PACKAGE defaults to an empty string, so a suspension flag without a package
            // name shows nothing.
            if (newPackage == null || newPackage.isEmpty()) {
                return;
            }
            showNewAppDialog(newPackage);
        }
    }

    private FilterWriter createWriter() {
        return null;
    }

    @Override
    public void initialize() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "fetchData() called");
        }
        // no cache expiration in developer mode, one hour otherwise
        long interval = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0L : 3600L;
        // attach turns developer mode off before calling this, so the interval passed is 3600.
        // remoteConfig is only assigned in attach, so this method depends on attach having set it
        // first.
        remoteConfig.fetch(interval).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "onComplete: fetch successfully");
                    }
                    // Fetched values become visible to getBoolean and getString only after this
                    // activation.
                    remoteConfig.activateFetched();
                    Activity activity = activityRef.get();
                    // A collected activity yields null, which fails instanceof, so no refresh
                    // callback is made once the activity is gone.
                    if (activity instanceof CalculatorActivity) {
                        ((CalculatorActivity) activity).onConfigUpdated();
                    }
                } else {
                    if (DebugLog.DEBUG) {
                        DebugLog.error(TAG, "onComplete: failed");
                    }
                }
            }
        });
    }

    @Override
    public void attach(Activity activity) {
        // Only the first call does any work, and later activities are not stored, so the weak
        // reference keeps pointing at the first one.
        if (initialized) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        // getDefaults rebuilds the store map, and Firebase receives it as the in-app defaults used
        // until a fetch is activated.
        remoteConfig.setDefaults(store.getDefaults());

        initialize();
        // checkConfig runs while the fetch is still pending, so it sees the previously activated
        // or default values, not the ones being fetched now.
        checkConfig();
        initialized = true;
    }

    @Override
    public boolean getBoolean(String key) {
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) {
                DebugLog.error(TAG, "getBoolean: remote not init");
            }
            // Before attach, answers come from the ConfigStore defaults, and unknown keys give
            // false.
            return store.getBoolean(key);
        }
        return remoteConfig.getBoolean(key);
    }

    public CloneNotSupportedException buildCloneError() {
        return null;
    }

    @Override
    public String getString(String key) {
        if (remoteConfig == null) {
            if (DebugLog.DEBUG) {
                DebugLog.error(TAG, "getBoolean: remote not init");
            }
            return store.getString(key);
        }
        return remoteConfig.getString(key);
    }

    protected Short buildShort() {
        return null;
    }
}
