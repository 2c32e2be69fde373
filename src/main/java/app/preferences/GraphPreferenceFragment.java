/*
 * Builds the graph settings screen. It inflates the graph XML and binds the coordinate entry's
 * summary. The clear-workspaces entry deletes every saved graph document and confirms with a short
 * toast.
 */
package app.preferences;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.graph.GraphListFragment;

import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import java.nio.ReadOnlyBufferException;

/**
 * Graph settings
 */

public class GraphPreferenceFragment extends BasePreferenceFragment {
    /**
     * Creates the fragment with an empty arguments Bundle attached.
     */
    public static GraphPreferenceFragment getStoreError() {
        Bundle args = new Bundle();
        GraphPreferenceFragment fragment = new GraphPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ReadOnlyBufferException unusedReadOnlyError() {
        return null;
    }

    private InterruptedException unusedInterruptedError() {
        return null;
    }

    protected VerifyError unusedVerifyError() {
        return null;
    }

    public ClassCircularityError unusedCircularityError() {
        return null;
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);

        Preference diagramCoordinate = findPreference(getString(R.string.pref_graph_coordinate));
        PreferenceBinder.bindSummary(diagramCoordinate);

        // This is used without a null check, so the XML must contain this key.
        Preference  clearWorkspace = findPreference("pref_key_clear_all_graph_workspaces");
        clearWorkspace.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Deletion runs as soon as the entry is clicked, with no confirmation step, and
                // the toast follows it.
                GraphListFragment.deleteAllDocuments(getContext());
                UiUtils.showToast(getContext(), R.string.cleared, Toast.LENGTH_SHORT);
                // Returning false reports the click as not handled.
                return false;
            }
        });
    }
}
