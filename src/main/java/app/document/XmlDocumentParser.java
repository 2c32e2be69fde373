/*
 * Turns an XML document string into a vertical LinearLayout of views, one per recognized child
 * element of the first document element: titles, formatted text with inline icons and code boxes,
 * LaTeX blocks, graphs and calculator displays. Each element kind has its own builder, and a
 * builder that returns null drops its element instead of failing the whole document. Display
 * elements can be evaluated on a background AsyncTask, which fills the already-added view once the
 * result is ready. The ignoreErrors flag decides whether an expression that fails to parse is
 * shown as raw text or dropped.
 */
package app.document;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.formula.MathEvaluator;
import calc.token.StringToken;
import calc.token.Token;
import app.engine.rules.EditorTheme;
import app.engine.rules.number.NumberBase;
import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import numberformat.CalcMode;
import app.model.CalcResult;
import app.graph.GraphDocumentReader;
import graph.function.Plottable;
import app.util.spans.BoxedTextSpan;
import app.util.spans.MarkdownFormatter;
import app.util.spans.RoundedImageSpan;
import app.matrix.ExpressionList;

import com.soltavik.common.utils.DisplayUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import io.github.kexanie.library.MathView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentParser implements DocumentParser {
    private static final String TAG = "XmlDocumentParserImpl";
    private final Context context;
    /**
     * Defaults to true, so an expression that fails to parse still appears as plain text; set it
     * before parsing, because it is read while each display view is built.
     */
    private boolean ignoreErrors = true;

    public XmlDocumentParser(Context context) {
        this.context = context;
    }

    /**
     * Tag names this parser recognizes; any other child element of the document yields no view.
     */
    private static class NodeNames {
        final static String TITLE = "title";
        final static String TEXT = "text";            // convert to text
        final static String LATEX = "latex";          // display latex
        final static String GRAPH = "graph";          // display graph
        final static String DISPLAY = "display";      // display string and result after calculate
    }

    /**
     * The reluctant group stops at the next backtick, so "`a` or `b`" gives two matches instead of
     * one spanning both; group 1 is the text between the backticks.
     */
    public static final Pattern BACKTICK_PATTERN = Pattern.compile("`(.*?)`");

    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }

    public LinearLayout parseDocument(String xmlDocument) throws IOException, ParserConfigurationException, SAXException {
        StringReader in = new StringReader(xmlDocument);
        InputSource source = new InputSource(in);
        source.setEncoding("UTF-8");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Turning off external general and parameter entities keeps the parser from loading
            // entity content from outside the given string.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports these features
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(source);

        // Both dimensions fill the parent; children are stacked top to bottom in document order.
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // getElementsByTagName searches the whole tree and only the first match is used; input
        // without a document element makes item(0) null and throws a NullPointerException out of
        // this method.
        NodeList rootNodes = doc.getElementsByTagName("document").item(0).getChildNodes();
        for (int i = 0; i < rootNodes.getLength(); i++) {
            Node node = rootNodes.item(i);
            // Text, whitespace and comment nodes between elements are skipped.
            if (!(node instanceof Element)) continue;
            View element = createNode((Element) node);
            // Builders return null for unknown tags and for elements they could not render, so
            // those elements are left out.
            if (element != null) rootView.addView(element);
        }
        return rootView;
    }

    private View createNode(Element node) {
        switch (node.getNodeName()) {
            case NodeNames.DISPLAY:
                return createDisplayView(node);
            case NodeNames.TITLE:
                return createTitleView(node);
            case NodeNames.TEXT:
                return createTextView(node);
            case NodeNames.LATEX:
                return createLatexView(node);
            case NodeNames.GRAPH:
                return createGraphView(node);
        }
        return null;
    }

    private void applyInlineSpans(SpannableStringBuilder spannableText,
            TextView view) {
        // One dp converted to pixels, used as padding for both image and boxed-text spans.
        int paddingDp = DisplayUtils.dpToPx(context, 1);
        // Matching runs over the builder itself; setSpan adds markup without changing characters,
        // so later match offsets stay valid while spans are added.
        Matcher matcher = BACKTICK_PATTERN.matcher(spannableText);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String content = matcher.group(1);
            // Image tokens are the three arrow names or any "R.drawable.<name>" reference; every
            // other backtick text becomes a bold boxed label.
            if (content.startsWith("R.drawable.") || content.equals(
                    "right") || content.equals("down") || content.equals(
                    "left")) {
                try {
                    int drawableRes;
                    switch (content) {
                        case "right":
                            drawableRes = R.drawable.ic_arrow_forward_black_24dp;
                            break;
                        case "left":
                            drawableRes = R.drawable.ic_arrow_back_black_24dp;
                            break;
                        case "down":
                            drawableRes = R.drawable.ic_arrow_downward_black_24dp;
                            break;
                        default:
                            // substring(11) drops the 11-character "R.drawable." prefix, so
                            // "`R.drawable.ic_menu`" looks up ic_menu; an unknown name makes the
                            // lookup return 0 and loading the drawable fail, which lands in the
                            // fallback below.
                            drawableRes = context.getResources().getIdentifier(
                                    content.substring(11), "drawable",
                                    context.getPackageName());
                            break;
                    }
                    final Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
                    Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
                    // The icon is scaled to the text's line height and keeps its aspect ratio:
                    // with a 40 px line, a 24x24 icon becomes 40x40 and a 48x24 icon becomes
                    // 80x40.
                    int lineHeight = metrics.descent - metrics.ascent;
                    int width = (int) (lineHeight * drawable.getIntrinsicWidth()
                            / (float) drawable.getIntrinsicHeight());
                    // SRC_ATOP tints the icon in the view's current text color so it matches the
                    // surrounding text.
                    drawable.setColorFilter(view.getCurrentTextColor(),
                            PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, width, lineHeight);
                    RoundedImageSpan span = new RoundedImageSpan(drawable, paddingDp);
                    // The span runs from the opening to the closing backtick inclusive.
                    spannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                    // Any failure while resolving or sizing the image falls back to the copy icon
                    // at its intrinsic size.
                    Drawable drawable = ContextCompat.getDrawable(context,
                            R.drawable.ic_action_content_copy);
                    drawable.setColorFilter(view.getCurrentTextColor(),
                            PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    RoundedImageSpan span = new RoundedImageSpan(drawable, paddingDp);
                    spannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                BoxedTextSpan codeSpan = new BoxedTextSpan(paddingDp);
                spannableText.setSpan(codeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableText.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private View createTitleView(Element node) {
        // Runs of whitespace, including the XML's line breaks and indentation, collapse to single
        // spaces so that line wrapping is left to the view.
        String text = node.getTextContent().trim().replaceAll("\\s+", " ");
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView view = (TextView) inflater.inflate(R.layout.document_title, null);
        view.setAllCaps(true);
        view.setText(text);
        return view;
    }

    private View createTextView(Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView view = (TextView) inflater.inflate(R.layout.document_text, null);
        String text = node.getTextContent().trim().replaceAll("\\s+", " ");
        SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
        // Markdown formatting is applied to the builder first, then backtick spans are added onto
        // the same builder before it is set on the view.
        new MarkdownFormatter().format(spannableText);
        applyInlineSpans(spannableText, view);
        view.setText(spannableText);
        return view;
    }

    private View createLatexView(Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        MathView mathView = (MathView) inflater.inflate(R.layout.document_latex, null);

        // Double-dollar delimiters make MathView render the content as display math; the content
        // is used as is, without trimming.
        String latex = "$$" + node.getTextContent() + "$$";
        mathView.setText(latex);
        return mathView;
    }

    private View createDisplayView(Element node) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.document_display, null);
        MathDisplayView mathDisplayView = (MathDisplayView) rootView.findViewById(R.id.display_output);
        TextView txtStatus = (TextView) rootView.findViewById(R.id.txt_status);

        try {
            // A missing status attribute reads as the empty string, which hides the whole status
            // container.
            String status = node.getAttribute("status");
            if (!TextUtils.isEmpty(status)) txtStatus.setText(status);
            else rootView.findViewById(R.id.container_status).setVisibility(View.GONE);

            // The expression comes from the first expr child; without one, item(0) is null and the
            // outer catch drops the view.
            String expr = node.getElementsByTagName("expr").item(0).getTextContent();
            // parse and calculate stay off unless set to "true", ignoring case.
            boolean autoFix = !TextUtils.isEmpty(node.getAttribute("parse")) && Boolean.parseBoolean(node.getAttribute("parse"));
            boolean doCalculation = !TextUtils.isEmpty(node.getAttribute("calculate")) && Boolean.parseBoolean(node.getAttribute("calculate"));

            // The base name is uppercased to match the enum constant, e.g. base="decimal" gives
            // DECIMAL; an unknown name throws and the outer catch drops the view.
            NumberBase defaultBase =
                    TextUtils.isEmpty(node.getAttribute("base")) ?
                            NumberBase.DECIMAL : NumberBase.valueOf(node.getAttribute("base").toUpperCase());

            ExpressionList expressionList;
            // parse expression
            try {
                expressionList = MathEvaluator.parse(expr, defaultBase, autoFix);
            } catch (Exception e) {
                // With ignoreErrors off the view is dropped; otherwise the raw text is shown as a
                // single string token, and calculation is turned off because nothing parsed is
                // left to evaluate.
                if (!ignoreErrors) return null;
                expressionList = new ExpressionList(new Token[]{new StringToken(expr)});
                doCalculation = false;
            }

            CalculatorSettings settings =
                    new CalculatorSettings(CalcMode.NORMAL);
            // decimal_format must equal a CalcMode constant name exactly, since it is not
            // uppercased the way base is.
            if (!TextUtils.isEmpty(node.getAttribute("decimal_format"))) {
                settings.setDecimalFormatType(CalcMode.valueOf(node.getAttribute("decimal_format")));
            }

            if (doCalculation) {
                String outputType = node.getAttribute("output_type");
                // The task runs in the background and writes into mathDisplayView later, so this
                // method returns the view before its result exists.
                new MathCalculationTask(expressionList, outputType, context, mathDisplayView, settings).execute();
            } else {
                mathDisplayView.display(expressionList);
            }
        } catch (Exception e) {
            // Any other failure while building the display is logged and the element is left out
            // of the document.
            Log.e(TAG, "createDisplayNode: ", e);
            // something go wrong, just skip
            return null;
        }
        return rootView;
    }

    private View createGraphView(Element node) {
        try {
            GraphDocumentReader reader = new GraphDocumentReader();
            ArrayList<Plottable> elements = new ArrayList<>();
            // The graph's plot elements are read from a document element nested inside the graph
            // element.
            reader.readElements(elements, (Element) node.getElementsByTagName("document").item(0));

            LayoutInflater inflater = LayoutInflater.from(context);
            View rootView = inflater.inflate(R.layout.document_graph, null);
            GraphMetrics graphView = (GraphMetrics) rootView.findViewById(R.id.graph_view);
            graphView.setEnabled(false);

            for (Plottable e : elements) {
                graphView.addFunction(e);
            }
            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View parse(String content) throws IOException, ParserConfigurationException, SAXException {
        return parseDocument(content);
    }

    /**
     * Evaluates one display expression off the main thread and then shows the tokens in the result
     * view; it holds only a weak reference to that view, so a view discarded before the task ends
     * can still be freed and is then skipped.
     */
    static class MathCalculationTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<ResultView> viewRef;
        private ExpressionList input;
        private ExpressionList output;
        private String outputType;
        private EvaluateConfig engine;
        private CalculatorSettings settings;

        MathCalculationTask(ExpressionList inputExpr, String outputType,
                Context context,
                ResultView resultView, CalculatorSettings settings) {
            super();
            viewRef = new WeakReference<>(resultView);
            input = inputExpr;
            this.outputType = outputType;
            this.settings = settings;
            // The engine is built from the context here, on the calling thread, so the task keeps
            // no reference to the context itself; it keeps all variables and evaluates
            // symbolically.
            engine = EvaluateConfig.fromContext(context);
            engine.setKeepAllVariables(true);
            engine.setCalculateType(CalculateType.SYMBOLIC);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                CalcResult result = EditorTheme.evaluate(input, engine);
                // The default output is the plain evaluated result; an outputType then converts
                // it, and a conversion that returns null leaves this default in place. An unknown
                // outputType also keeps the default.
                output = result.toTokens(settings);
                if (!TextUtils.isEmpty(outputType)) {
                    switch (outputType) {
                        case "decimal":
                            result = result.asNumeric(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                        case "repeated_decimal":
                            result = result.toRepeatedDecimal(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                        case "fraction":
                            result = result.asFraction(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                        case "mixed_fraction":
                            result = result.asMixed(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                        case "dms":
                            result = result.toDms(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                        case "polar":
                            result = result.asPolar(engine);
                            if (result != null) {
                                output = result.toTokens(settings);
                            }
                            break;
                    }
                }
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // onPostExecute runs on the main thread; a cancelled or failed task, or a view already
            // collected, shows nothing, and errors while displaying are swallowed.
            if (success && !isCancelled()) {
                ResultView view = viewRef.get();
                if (view != null) {
                    try {
                        view.display(output);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
