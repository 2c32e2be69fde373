/*
 * Broadcast receiver that calls its PurchaseListener once for each intent it receives, without
 * reading the intent's action or extras. PURCHASES_UPDATED_ACTION is the action a caller can put
 * in the filter when registering it. A null listener makes onReceive do nothing.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.LineNumberReader;
import java.io.StringWriter;
import java.nio.ShortBuffer;

public class PurchaseReceiver extends BroadcastReceiver {
    public static final String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final PurchaseListener listener;
    public LineNumberReader reader;
    private Cloneable extra;
    private ShortBuffer buffer;

    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    private AssertionError createError() {
        return null;
    }

    public StringWriter getWriter() {
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPurchasesUpdated();
        }
    }

    public interface PurchaseListener {
        void onPurchasesUpdated();
    }
}
