/*
 * Shows a dialog that says a feature needs the premium version and offers an upgrade button and a
 * cancel button. The dialog is built from the host's context and handed to UiUtils.showDialog
 * together with the host activity.
 */
package app.premium;

import android.content.DialogInterface;

import com.soltavik.common.purchase.UpgradeHost;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import calculator.keyboard.KeyboardHost;

import java.io.BufferedInputStream;
import java.math.RoundingMode;
import java.nio.ByteOrder;

public class PremiumDialog {
    public ByteOrder byteOrder;

    public static void showPremiumDialog(final KeyboardHost calculator) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(calculator.getContext());
        builder.setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The upgrade starts only when the host activity implements UpgradeHost;
                        // otherwise the button just closes the dialog.
                        if (calculator.getHostActivity() instanceof UpgradeHost) {
                            UpgradeHost upgradeActivity = (UpgradeHost) calculator.getHostActivity();
                            upgradeActivity.startUpgrade();
                        }
                    }
                }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this button calls onUpgradeCancelled; a back press cancels the dialog
                // without reaching the host, since no cancel listener is set.
                dialog.cancel();
                calculator.onUpgradeCancelled();
            }
        });
        UiUtils.showDialog(calculator.getHostActivity(), builder.create());
    }

    /**
     * This method and the next two return null.
     */
    private BufferedInputStream createInputStream() {
        return null;
    }

    protected RoundingMode roundingMode() {
        return null;
    }

    protected NullPointerException defaultError() {
        return null;
    }
}
