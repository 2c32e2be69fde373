/*
 * Shows a scrolling list of editor color themes, each previewed in its own CodeEditor with sample
 * code, and passes the chosen theme to the host activity. Once the view exists, a background
 * AsyncTask lists the bundled theme files, reads them one by one and publishes each to the UI
 * thread, where the adapter appends it. When loading ends, the list scrolls to the theme
 * EditorSettings reports, and destroying the view cancels the task. The adapter stops accepting
 * themes after three when the PackageExistenceChecker lookup for the app package fails.
 */
package com.soltavik.ide.editor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltavik.ide.editor.util.theme.EditorColors;
import com.soltavik.ide.editor.view.CodeEditor;
import com.jecelyin.editor.v2.EditorSettings;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeListFragment extends Fragment {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ThemeAdapter adapter;
    private EditorSettings themeManager;
    /**
     * Kept so onDestroyView can cancel a load that is still running. Each startLoading call
     * replaces it.
     */
    private ThemeLoadTask loadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_theme_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        themeManager = EditorSettings.getInstance(getContext());

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new ThemeAdapter(getContext());
        // The host activity must implement ThemeSelectListener, or this cast throws
        // ClassCastException.
        adapter.setListener((ThemeAdapter.ThemeSelectListener) getActivity());
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, because onProgressUpdate adds
        // straight into this adapter.
        startLoading();
    }

    private int getThemeIndex(EditorColors theme) {
        // indexOf compares with equals. A theme that is not listed gives -1, which becomes 0, so
        // the scroll lands on the first row instead of failing.
        int index = adapter.indexOfTheme(theme);
        return index < 0 ? 0 : index;
    }

    private void startLoading() {
        loadTask = new ThemeLoadTask(this.getContext());
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Keeps themes in the order they are added. Each position drives both the numbered title and
     * the fast-scroll section name.
     */
    public static class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>
            implements FastScrollRecyclerView.SectionedAdapter {
        private Context context;
        private final ArrayList<EditorColors> themes;
        private String sampleText;
        private ThemeSelectListener listener;

        ThemeAdapter(Context context) {
            this.context = context;
            this.themes = new ArrayList<>();
            loadSampleText();
        }

        private String formatTitle(int position, EditorColors item) {
            // Positions are zero-based, so position 0 shows as "1. " followed by the name.
            return (position + 1) + ". " + item.getName();
        }

        private void loadSampleText() {
            this.sampleText = "Package[ \n"
                    + "  \"Polynomials\", \n"
                    + "  (* define the public available symbols *)\n"
                    + "  {LaguerreP, LegendreP}, \n"
                    + "{ \n"
                    + "  (* Laguerre polynomials \n"
                    + "     http://en.wikipedia.org/wiki/Laguerre_polynomials *) \n"
                    + "  LaguerreP[0,x_]:=1, \n"
                    + "  LaguerreP[1,x_]:=1-x, \n"
                    + "  LaguerreP[n_?Integer,x_]:= \n"
                    + "      ExpandAll[(2*n-1-x)*LaguerreP[n-1,x] - (n-1)^2*LaguerreP[n-2,x]] /; "
                    + "NonNegative[n], \n"
                    + "  (* Legendre polynomials \n"
                    + "     http://en.wikipedia.org/wiki/Legendre_polynomials *)\n"
                    + "  LegendreP[n_?Integer,x_]:=\n"
                    + "      1/(2^n)*Sum[ExpandAll[Binomial[n,k]^2*(x-1)^(n-k)*(x+1)^k], {k,0,n}] "
                    + "/; NonNegative[n]\n"
                    + "    \n"
                    + "} ]";
            // CRLF is replaced before lone CR, so each CRLF pair becomes one newline rather than
            // two.
            sampleText = sampleText.replace("\r\n", "\n");
            sampleText = sampleText.replace("\r", "\n");
        }

        private String getSampleText() {
            // A C++ sample is built only while sampleText is still null, and is then cached for
            // later binds.
            if (sampleText == null) {
                sampleText = "/*\n"
                        + " * Block comment \n"
                        + " */\n"
                        + "#include <vector>\n"
                        + "\n"
                        + "using namespace std;  // line comment\n"
                        + "namespace foo {\n"
                        + "\n"
                        + "  typedef struct Struct {\n"
                        + "    int field;\n"
                        + "  } Typedef;\n"
                        + "  enum Enum {Foo = 1, Bar = 2};\n"
                        + "\n"
                        + "  Typedef *globalVar;\n"
                        + "  extern Typedef *externVar;\n"
                        + "\n"
                        + "  template<typename T, int N>\n"
                        + "  class Class {\n"
                        + "    T n;\n"
                        + "  public:\n"
                        + "    /**\n"
                        + "     * Semantic highlighting:\n"
                        + "     * Generated spectrum to pick colors for local variables and "
                        + "parameters:\n"
                        + "     *  Color#1 SC1.1 SC1.2 SC1.3 SC1.4 Color#2 SC2.1 SC2.2 SC2.3 SC2.4 Color#3\n"
                        + "     *  Color#3 SC3.1 SC3.2 SC3.3 SC3.4 Color#4 SC4.1 SC4.2 SC4.3 SC4.4 Color#5\n"
                        + "     */\n"
                        + "    void function(int param1, int param2, int param3) {\n"
                        + "      int localVar1, localVar2, localVar3;\n"
                        + "      int *localVar = new int[1];\n"
                        + "      this->n = N;\n"
                        + "      localVar1 = param1 + param2 + localVar3;\n"
                        + "\n"
                        + "    label:\n"
                        + "      printf(\"Formatted string %d\\n\\g\", localVar[0]);\n"
                        + "      printf(R\"**(Formatted raw-string %d\\n)**\", 1);\n"
                        + "      std::cout << (1 << 2) << std::endl;  \n"
                        + "\n"
                        + "    #define FOO(A) A\n"
                        + "    #ifdef DEBUG\n"
                        + "      printf(\"debug\");\n"
                        + "    #endif\n"
                        + "    }\n"
                        + "  };\n"
                        + "}\n";
            }
            return sampleText;
        }

        private String getPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        int indexOfTheme(EditorColors theme) {
            // Returns -1 when the theme is absent, and getThemeIndex maps that to 0.
            return themes.indexOf(theme);
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent gives the row its layout params without attaching it, since the
            // RecyclerView attaches rows itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_theme,
                                                                      parent, false);
            return new ThemeViewHolder(v);
        }

        public void setListener(ThemeSelectListener listener) {
            this.listener = listener;
        }

        @SuppressLint("UseSparseArrays")
        @Override
        public void onBindViewHolder(final ThemeViewHolder holder, int position) {
            // Declared final so the click listener below captures the theme of this bind.
            final EditorColors theme = themes.get(position);
            String name = formatTitle(position, theme);

            holder.nameView.setText(name);
            CodeEditor editor = holder.editorView;
            editor.setTheme(theme);

            // The string matches the Mathematica-style sample that loadSampleText sets.
            editor.getDocument().setCurrentText("mathematica");
            editor.setText(getSampleText());

            // Every bind sets a fresh listener that replaces the old one, so the button reports
            // the theme now shown in its row.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If setListener was never called, clicks are ignored.
                    if (listener != null) {
                        listener.onThemeSelected(theme);
                    }
                }
            });
        }

        public void addTheme(EditorColors theme) {
            PackageExistenceChecker checker = new PackageExistenceChecker();
            String packageName = getPackageName();
            // When the lookup fails, themes are accepted until three are present, and later ones
            // are dropped silently. Otherwise the list grows without limit.
            if (checker.isMissingClass(packageName) && getItemCount() >= 3) {
                return;
            }
            themes.add(theme);
            // Only the appended position is announced, so existing rows are not rebound.
            notifyItemInserted(themes.size() - 1);
        }

        @Override
        public String getSectionName(int position) {
            // Feeds the fast-scroll bubble with the bare theme name, without the number that
            // formatTitle adds.
            return themes.get(position).getName();
        }

        static class ThemeViewHolder extends RecyclerView.ViewHolder {
            CodeEditor editorView;
            TextView nameView;
            View selectButton;

            ThemeViewHolder(View itemView) {
                super(itemView);
                // These holders are not recycled, so each row keeps its own CodeEditor instead of
                // being rebound to another position.
                setIsRecyclable(false);
                editorView = (CodeEditor) itemView.findViewById(R.id.editor_view);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
                selectButton = itemView.findViewById(R.id.btn_select);
            }
        }

        /**
         * Implemented by the host activity, as the cast in onViewCreated requires.
         */
        public interface ThemeSelectListener {
            void onThemeSelected(EditorColors item);
        }
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            // cancel(true) interrupts the worker thread, so the Thread.sleep in doInBackground
            // ends early and no further files are read.
            loadTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * An inner class, so it reaches the fragment's progress bar, list and adapter directly. The
     * lint warning about leaks is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class ThemeLoadTask extends AsyncTask<Void, EditorColors, Void> {
        private static final String TAG = "LoadThemeTask";
        private Context context;
        private AssetManager assets;

        ThemeLoadTask(Context c) {
            context = c;
        }

        public Context getContext() {
            return context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The AssetManager is fetched on the UI thread before the background work begins.
            assets = getContext().getAssets();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Arrays.sort orders the names by case-sensitive String comparison, so upper-case
                // names come before lower-case ones.
                String[] files = assets.list("themes/vscode");
                Arrays.sort(files);

                for (String file : files) {
                    // Checked before each file, so a cancelled task stops between reads.
                    if (isCancelled()) {
                        return null;
                    }
                    // The one-millisecond sleep is also an interruption point. An
                    // InterruptedException lands in the catch below and ends the loop.
                    Thread.sleep(1);
                    EditorColors item = ThemeReader.read(context, file);
                    // Themes are sent one at a time, so rows appear while later files are still
                    // being read.
                    publishProgress(item);
                }

            } catch (Exception e) {
                // Any failure, such as an unreadable theme, stops the whole loop, while themes
                // already published stay in the list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips the scroll and progress update when the task was cancelled after the view
            // began to go away.
            if (isCancelled()) {
                return;
            }
            // Progress updates are handled before this runs, so every theme read so far is already
            // in the adapter when its index is looked up.
            recyclerView.scrollToPosition(getThemeIndex(themeManager.getEditorTheme()));
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(EditorColors... values) {
            super.onProgressUpdate(values);
            try {
                // Only the first value is used, matching the single item sent by each
                // publishProgress call. Exceptions while adding are swallowed so one bad theme
                // cannot crash the UI thread.
                adapter.addTheme(values[0]);
            } catch (Exception e) {
                //do nothing
            }
        }
    }
}
