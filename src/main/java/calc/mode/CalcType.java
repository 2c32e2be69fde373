package calc.mode;

import android.content.Context;

/**
 * A calculator mode: its key (used to store its history), title, description and the resource
 * of its documentation (0 for none).
 */
public interface CalcType {
    String getKey();

    int getExtraRes();

    CharSequence getDescription(Context context);

    CharSequence getTitleText(Context context);
}
