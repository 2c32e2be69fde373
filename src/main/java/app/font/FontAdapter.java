/*
 * Feeds a RecyclerView with one row per font. The constructor builds an ordered list of name and
 * premium-flag pairs from the app's assets, and each bind starts an asynchronous typeface load for
 * its row. Load results come back through a callback that posts onto the constructing thread's
 * Handler before it touches any view. Each row's select button forwards the choice to a
 * FontSelectListener, which must be set before clicks have any effect. The list, the free-font
 * count and the sample result are all fixed in the constructor, so the item count and positions do
 * not change afterwards.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.matrix.Pair;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.DisplayOutputView;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter{

    private static final String TAG = "FontAdapter";
    /**
     * Ordered rows of (file or family name, premium flag). Index 0 is always the monospace entry
     * with flag false, which bindFont hands to the downloader like any other name.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    private final LayoutInflater inflater;
    private final Context context;
    private ExpressionList mathResult;
    protected StringWriter stringWriter;
    private FontSelectListener listener;
    public ArrayIndexOutOfBoundsException indexError;
    /**
     * Number of entries listed under the assets fonts folder, counted before the omit filter, so
     * it can exceed the number of free rows actually added. bindFont compares row positions
     * against it to pick the button label.
     */
    private int freeFontCount;
    protected InvalidMarkException markError;
    private BufferedOutputStream outputStream;
    /**
     * Created in the constructor, so it posts to the Looper of whichever thread built the adapter;
     * that thread must have a Looper, as the UI thread does.
     */
    private Handler handler;

    public FontAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        handler = new Handler();
        context.getAssets();
        fonts = new ArrayList<>();
        // Added before any asset lookup, so the list holds at least this row even when reading the
        // assets fails.
        fonts.add(new Pair<String, Boolean>("monospace", false));
        loadFonts();
    }

    private void loadFonts() {
        try {
            AssetManager assets = context.getAssets();
            // Compared case-insensitively against each listed file; a match is left out of the
            // rows but is still counted in freeFontCount.
            String[] omitFonts = new String[]{
                    "STIXGeneral.ttf",
                    "STIX-Italic.otf",
                    "STIXSizOneSymBol.otf",
                    "STIXSizThreeSymBol.otf",
                    "STIXSizTwoSymBol.otf"
            };
            String[] defaultFonts = assets.list("fonts");
            freeFontCount = defaultFonts.length;
            for (String defaultFont : defaultFonts) {
                boolean exits = false;
                for (String omitFont : omitFonts) {
                    if (defaultFont.equalsIgnoreCase(omitFont)) {
                        exits = true;
                        break;
                    }
                }
                if (!exits) {
                    fonts.add(new Pair<String, Boolean>(defaultFont, false));
                }
            }

            // Premium names come from a whitespace-separated text file, not from a folder listing.
            // Each token becomes a row flagged true, appended after every free row. A missing file
            // throws into the catch below, which leaves only the monospace and free rows and skips
            // the trim.
            InputStream open = assets.open("fonts_premium/fonts.properties");
            String s = StreamUtils.readString(open);
            String[] premiumFonts = s.trim().split("\\s+");
            open.close();
            for (String premiumFont : premiumFonts) {
                fonts.add(new Pair<String, Boolean>(premiumFont, true));
            }
            // Trims the list in place to its first four rows, but only when ClassExistenceChecker
            // cannot resolve the class and field derived from the package name. For example, with
            // 12 rows a failed lookup removes indices 4 through 11, while a list of 4 or fewer
            // rows is left alone because start must be below the size.
            new ListTrimmer<>(context.getPackageName(), fonts).removeRange(4, fonts.size());

        } catch (Exception e) {
            // Any failure is only printed, and construction goes on with whatever rows were added
            // before it.
            e.printStackTrace();
        }

        // Runs after the catch, so the sample is parsed even when asset loading failed.
        evaluateSample();
    }

    /**
     * evaluate a math expression, to show result in adapter
     */
    private void evaluateSample() {
        // Parsed once and shared by every row, so all rows display the same result and differ only
        // in typeface.
        mathResult = MathEvaluator.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    private UnsupportedOperationException unsupportedError() {
        return null;
    }

    private FilterWriter filterWriter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontViewHolder inflateItem(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.list_item_font, parent, false);
        return new FontViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FontViewHolder instances.
        bindFont(((FontViewHolder) holder), position);
    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    /**
     * bind font to a view
     *
     * @param holder   - view holder to set font
     * @param position - position to load font
     */
    public void bindFont(final FontViewHolder holder, final int position) {
        final Pair<String, Boolean> node = fonts.get(position);

        FontDownloader.LoadCallback callback = new FontDownloader.LoadCallback() {
            @Override
            public void onFontLoaded(final Typeface typeface) {
                if (DebugLog.DEBUG) {
                    DebugLog.log("FontAdapter", (Object) ("onFontLoadCompleted() called with: typeface = [" + typeface + "]"));
                }
                // Views are touched only inside the posted Runnable, which keeps those updates on
                // the handler's thread whatever thread calls onFontLoaded.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.displayView.setTypeface(typeface);
                        holder.nameText.setTypeface(typeface);
                        holder.progressBar.setVisibility(View.INVISIBLE);
                        // Picks the label from the position compared with freeFontCount plus
                        // premium status; the row's flag is not read here.
                        if (position > freeFontCount && !FeatureCheck.isPremium(context)) {
                            holder.selectButton.setText(R.string.premium_only);
                        } else {
                            holder.selectButton.setText(R.string.select);
                        }
                    }
                });
            }
        };

        // Placeholder state is set before the load starts, so the row shows monospace, a visible
        // progress bar and the downloading label until the callback replaces them.
        holder.displayView.setTypeface(Typeface.MONOSPACE);
        holder.nameText.setTypeface(Typeface.MONOSPACE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.selectButton.setText(R.string.downloading);
        // A load is started on every bind. Holders are marked non-recyclable, so the holder
        // captured by the callback is not reused for another row while the load is pending.
        FontDownloader.loadFont(context, node.first, callback);
        holder.displayView.setCursorEnable(false);
        //show result
        holder.displayView.showResult(mathResult);
        //show name of font
        String text = node.first.replace("-", " ").replace(".ttf", "");
        // Only hyphens and a .ttf suffix are rewritten: Some-Font.ttf becomes Some Font, while an
        // .otf name keeps its extension.
        holder.nameText.setText(text);
        //select button on click
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the row at click time through getAdapterPosition, not the bound
                    // position. Selection goes through when the user is premium or the row's flag
                    // is false; otherwise a download is requested. Without a listener the click
                    // does nothing.
                    if (FeatureCheck.isPremium(context) || !fonts.get(holder.getAdapterPosition()).second) {
                        listener.onFontSelected(fonts.get(holder.getAdapterPosition()).first);
                    } else {
                        listener.onDownloadRequested();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates, so that FontViewHolder creation lives in one public method.
        return inflateItem(parent, viewType);
    }

    /**
     * get listener for invoke events
     *
     * @return listener
     */
    public FontSelectListener getListener() {
        return listener;
    }

    protected ProcessBuilder processBuilder() {
        return null;
    }

    /**
     * view holder
     */
    public static class FontViewHolder extends RecyclerView.ViewHolder {
        protected ClassFormatError formatError;
        public Cloneable cloneable;
        protected Double doubleValue;
        final DisplayOutputView displayView;
        final Button selectButton;
        public final TextView nameText;
        final ProgressBar progressBar;

        FontViewHolder(View itemView) {
            super(itemView);
            // Stops RecyclerView from reusing this holder for another position, so a pending
            // typeface callback cannot paint a row it no longer belongs to.
            setIsRecyclable(false);
            displayView = (DisplayOutputView) itemView.findViewById(R.id.display_output);
            selectButton = (Button) itemView.findViewById(R.id.btn_select);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }

        private FileDescriptor fileDescriptor() {
            return null;
        }

        protected StringReader stringReader() {
            return null;
        }

        protected Number number() {
            return null;
        }
    }

    /**
     * Interface definition for a callback to be invoked when item is selected
     */
    public interface FontSelectListener {
        /**
         * called when user not premium, this font require premium to download
         */
        void onDownloadRequested();

        /**
         * @param fontName - selected font
         */
        void onFontSelected(String fontName);
    }
}
