/*
 * Builds the general settings screen and reacts to three entries. Changing the vibrate strength
 * gives a test vibration of that length, and changing the sound path plays the chosen asset once.
 * Clicking reset opens a confirmation dialog whose OK button restores defaults and closes the
 * hosting SettingsActivity with result 31201. Sound-path editing is disabled unless FeatureCheck
 * reports a premium user. Summaries are bound once in setupPreferences, and the change listeners
 * refresh them on each new value.
 */
package app.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import app.settings2.AppPreferences;

import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;

import java.io.RandomAccessFile;
import java.nio.BufferOverflowException;

public class GeneralPreferenceFragment extends BasePreferenceFragment {
    public static GeneralPreferenceFragment getStoreError() {
        Bundle args = new Bundle();
        GeneralPreferenceFragment fragment = new GeneralPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Vibrates for newValue milliseconds; the Integer is unboxed and widened to the long that
     * vibrate takes. A null vibrator service is skipped. The fragment must be attached, because
     * getContext() is dereferenced.
     */
    private void vibrateFor(Integer newValue) {
        Context context = getContext();
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(newValue);
        }
    }

    private void showResetDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.desc_pref_reset)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // OK resets all defaults, then stores 31201 both as the activity result
                        // and as the EXTRA_RETURN_RESULT extra on the activity's intent before
                        // finishing. The cast requires the host activity to be a SettingsActivity.
                        AppPreferences.resetDefaults(getContext(), true);
                        SettingsActivity activity = (SettingsActivity) getActivity();
                        activity.setResult(31201);
                        activity.getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
                        activity.finish();
                    }
                }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
    }

    private RandomAccessFile unusedRandomAccessFile() {
        return null;
    }

    /**
     * Plays an asset path once. The asset descriptor is closed in finally whether setup succeeds
     * or not. The player releases itself on completion, and if creating, opening, preparing or
     * starting throws, the catch releases it instead.
     */
    private void playSound(String path) {
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            AssetFileDescriptor afd = getContext().getAssets().openFd(path);
            try {
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mp.setVolume(1f, 1f);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.prepare();
                mp.start();
            } finally {
                afd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
        }
    }

    public Exception unusedException() {
        return null;
    }

    public ThreadLocal unusedThreadLocal() {
        return null;
    }

    protected BufferOverflowException unusedBufferOverflowError() {
        return null;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.rqabowaedndwlekorubtwsrtpmcfrgloldcllcyouchtanmanhhuz);

        Preference vibrateStrength = findPreference(getString(R.string.key_vibrate_strength));
        PreferenceBinder.bindSummary(vibrateStrength);

        Preference language = findPreference(getString(R.string.key_pref_language));
        PreferenceBinder.bindSummary(language);

        Preference  soundPath = findPreference(getString(R.string.key_sound_path));
        PreferenceBinder.bindSummary(soundPath);

        // For non-premium users, the sound-path preference, looked up by the same key as
        // soundPath, is passed false through setEnabled(...).
        if (!FeatureCheck.isPremium(getActivity())) {
            Preference rate = findPreference(getString(R.string.key_sound_path));
            rate.setEnabled(false);
        }

        findPreference(getString(R.string.key_vibrate_strength)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    // The value goes through its string form. A non-numeric value such as "abc"
                    // throws NumberFormatException, which is swallowed: there is no vibration, but
                    // the summary still updates and returning true accepts the value. "50"
                    // vibrates for 50 ms.
                    Integer newIntValue = Integer.valueOf(String.valueOf(newValue));
                    vibrateFor(newIntValue);
                } catch (Exception ignored) {
                }
                PreferenceBinder.updateSummary(preference, newValue);
                return true;
            }
        });

        findPreference(getString(R.string.key_sound_path)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value skips playback, but the summary is still updated and the change is
                // still accepted.
                if (newValue != null) {
                    playSound(newValue.toString());
                }
                PreferenceBinder.updateSummary(preference, newValue);
                return true;
            }
        });

        findPreference(getString(R.string.key_pref_reset)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResetDialog();
                // Returning false reports the click as not handled, which leaves any default
                // handling in place.
                return false;
            }
        });
    }
}
