/*
 * Hosts the programming screen's list of editor panels and saves them in a JSON file in the app's
 * files directory. onStart reloads the file, adds a panel from the fragment argument once, and
 * adds a starting panel when the list is still empty. onStop writes every panel back unless the
 * last load failed. The options menu opens the theme, document and settings screens, adds panels
 * under a limit, and imports a file through a content picker, whose Uri goes to the presenter.
 */
package app.editor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.unit.converter.MenuHelper;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.document.DocumentActivity;
import com.tool.calculator.casio.programmable.programming.EditorThemeActivity;
import com.tool.calculator.casio.programmable.programming.ListEditorView;
import com.tool.calculator.casio.programmable.programming.ProgrammingActivity;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public class ProgrammingFragment extends Fragment {
    private static final String TAG = "ProgrammingFragment";
    private static final String FILE_NAME = "programming.json";
    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell the import pick
     * and the permission answer apart.
     */
    private static final int REQUEST_IMPORT = 1232;
    private static final int REQUEST_STORAGE = 4444;
    private ListEditorView editorView;
    private ScrollView scrollView;
    /**
     * The presenter created in onViewCreated; it receives imported file Uris.
     */
    private EditorCallbacks.EditorListener listener;
    /** Set while the stored file could not be read, so that stop does not write over it. */
    private boolean loadFailed;

    /**
     * Casts the host activity, so this fragment has to sit inside a ProgrammingActivity. It runs
     * when the editor limit blocks a new panel.
     */
    private void showEditorTab() {
        ProgrammingActivity activity = (ProgrammingActivity) getActivity();
        activity.onEditorLimitReached();
    }


    /**
     * Saves on every stop, so edits survive leaving the screen.
     */
    @Override
    public void onStop() {
        saveData2();
        super.onStop();
    }

    /**
     * check and request permission
     */
    private boolean hasStoragePermission() {
        // Returns false right after asking for permission, so the caller stops;
        // onRequestPermissionsResult starts the import again once access is granted.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_STORAGE);
        return false;
    }

    /**
     * Stores the input under the argument key that onStart reads and then removes, so the code
     * opens in one new panel on the first start only.
     */
    public static ProgrammingFragment newInstance(String input) {
        Bundle args = new Bundle();
        args.putString("com.tool.calculator.casio.programmable.programming.ytivitcAgnimmargorP_gUxIgizkiryaSCw_IVvCKAKuvVLCPX.EXTRA_INPUT", input);
        ProgrammingFragment fragment = new ProgrammingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void startImport() {
        // ACTION_GET_CONTENT needs no storage permission; from Android 13 it is refused unasked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && !hasStoragePermission()) {
            return;
        }

        // Accepts any MIME type. The chosen file comes back in onActivityResult under
        // REQUEST_IMPORT.
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMPORT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wmxknubwvxetjyseirisakugbqwbljshtaletnjssjyfyaeeemudp, container, false);
    }

    /**
     * Add new Editor
     */
    public void addNewEditor() {
        // The count decides whether a new panel is allowed.
        int count = editorView.getAllEditors().size();

        // limit the number of editors
        if (!DebugLog.DEBUG && count >= 1 && !FeatureCheck.isPremium(getContext())) {
            showEditorTab();
        } else {
            EditorPanel editorViewHolder = editorView.addEditor(new EditorPanel("", ""));
            // Scrolls to the bottom, then asks for focus 300 ms later, once the layout has had
            // time to include the new panel.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            // focus
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditorPanel activeView = editorViewHolder;
                    activeView.getInputEditor().requestFocus();
                }
            }, 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data. The Uri is passed
        // on only when it is non-null and the presenter exists.
        if (requestCode == REQUEST_IMPORT && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && listener != null) {
                listener.onFileSelected(uri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the storage request restarts the import; a denial ends the flow here.
        if (requestCode == REQUEST_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startImport();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programming, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Tints the icons after inflation, once the menu items exist.
        MenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editorView = (ListEditorView) view.findViewById(R.id.list_editor_view);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        // The presenter is built from the editor list and a context each time the view is created,
        // so a recreated view gets a new presenter.
        listener = new ProgrammingPresenter(editorView, getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The theme and settings screens are started through the activity, so their results go to
        // the activity and not to this fragment's onActivityResult. Ids not handled here fall
        // through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_change_theme: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_change_editor_theme", new Bundle());
                Intent intent = new Intent(getContext(), EditorThemeActivity.class);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
            case R.id.action_import_text_file: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_import_text_file", new Bundle());
                startImport();
                return true;
            }
            case R.id.action_document: {
                Intent intent = new Intent(getContext(), DocumentActivity.class);
                intent.putExtra("KEY_ASSET_PATH", "help/functions_md");
                startActivity(intent);
                return true;
            }
            case R.id.action_setting: {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.putExtra("extra_page", 6);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
            case R.id.action_new: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_new_editor", new Bundle());
                addNewEditor();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu callbacks are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        // Order matters here: loadData first replaces the current panels with the stored ones,
        // then the argument panel is appended, and only an empty list gets a starting panel.
        super.onStart();
        // restore editor data
        loadData();

        // process programming activity
        if (getArguments() != null) {
            String code = getArguments().getString("com.tool.calculator.casio.programmable.programming.ytivitcAgnimmargorP_gUxIgizkiryaSCw_IVvCKAKuvVLCPX.EXTRA_INPUT");

            if (code != null) {
                editorView.addEditor(new EditorPanel(code, null));
                // once: the next start finds it among the editors saved on stop
                getArguments().remove("com.tool.calculator.casio.programmable.programming.ytivitcAgnimmargorP_gUxIgizkiryaSCw_IVvCKAKuvVLCPX.EXTRA_INPUT");
                // Returning here skips the empty-list check, which cannot apply because a panel
                // was just added.
                return;
            }
        }

        if (!editorView.getAllEditors().isEmpty()) {
            return;
        }
        // The first launch gets a blank panel directly. Later starts go through addNewEditor,
        // which sees a count of 0 here and adds a panel, then scrolls and focuses it.
        if (isFirstLaunch()) {
            editorView.addEditor(new EditorPanel("", ""));
        } else {
            addNewEditor();
        }
    }

    /**
     * Writes false on every call, so only the very first call returns true; apply saves the change
     * in the background.
     */
    private boolean isFirstLaunch() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean firstLaunch = preferences.getBoolean("programming_first_launcher", true);
        preferences.edit().putBoolean("programming_first_launcher", false).apply();
        return firstLaunch;
    }


    /**
     * Writes every panel, empty ones included. Any exception is only printed.
     */
    private void saveData2() {
        DebugLog.log(TAG, (Object) "saveData() called");
        if (loadFailed) {
            return;
        }
        try {
            EditorJsonStore store = createStore();
            store.saveAll(editorView.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load data
     */
    private void loadData() {
        try {
            ArrayList<EditorPanel> allEditors = new ArrayList<>(editorView.getAllEditors());

            // remove all pending view
            for (EditorPanel editor : allEditors) {
                editorView.removeEditor(editor);
            }
            EditorJsonStore dataStore = createStore();
            // add stored editors; a file that can't be read throws here
            for (EditorPanel editorViewHolder : dataStore.getAllForChange()) {
                editorView.addEditor(editorViewHolder);
            }
            loadFailed = false;
        } catch (Exception e) {
            loadFailed = true;
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new store over the same file in the app's private files directory, so
     * load and save always use the same path.
     */
    private EditorJsonStore createStore() {
        return new EditorJsonStore(new File(getContext().getFilesDir(), FILE_NAME));
    }
}
