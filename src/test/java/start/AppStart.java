package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToastPresenter;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import app.calc.fragment.ComputeDisplayFragment;
import app.engine.render.math.layout.FormulaView;
import app.matrix.ExpressionList;
import calc.token.Token;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (see README): launches CalculatorActivity under Robolectric and runs the steps of
 * -Dkeys, printing after each the screen on top and what it shows; at the end it writes a
 * screenshot of that screen, with the dialogs, sheets and popups open over it, to -Dscreenshot
 * (target/start.png). It asserts nothing and is kept out of the test run. Steps: a view id name
 * clicks that view of the top screen (or of its dialog), or else the options-menu item with that
 * id, and "name/N" the view of that id in row N of the topmost list shown; "long:name" long-clicks
 * it; "item:N" clicks row N of the topmost list shown; "tab:N" chooses tab N of the screen;
 * "type:text" puts the text ("_" for a space, "__" for "_") into the focused or first text box;
 * "back" presses back; "file:PATH" answers the request sent to the system's file picker with that
 * file. A screen that is started comes on top; one that finishes hands its result to the one below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    /**
     * A screen on the stack with the request code it was started for (-1: none).
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<>();

    /**
     * The request for a result sent to an app outside (the file picker) that is not answered yet.
     */
    private ShadowActivity.IntentForResult sent;

    /**
     * The message (toast) the last step showed, still on the screen as the screenshot is taken.
     */
    private CharSequence message;

    @Test
    public void start() throws Exception {
        screens.push(new Screen(Robolectric.buildActivity(CalculatorActivity.class).setup(), -1));
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            if (key.startsWith("file:") ? !pick(key.substring(5)) : !press(screens.peek().activity(), key)) {
                System.out.println(key + ": no such key on this screen");
                continue;
            }
            settle(key);
            follow();
            System.out.println(key + " -> " + shown(screens.peek().activity()));
            message = ShadowToast.getLatestToast() != null ? ShadowToast.getTextOfLatestToast() : null;
            ShadowToast.reset();
        }
        View root = screens.peek().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        draw(root, new Canvas(bitmap), message);
        String file = System.getProperty("screenshot", "target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Draws the screen's window and each window opened over it later (dialogs, sheets, popups),
     * placed as the window manager would place them, with the dimming a dialog asks for, and the
     * message shown over them as the system draws a text toast.
     */
    private static void draw(View root, Canvas canvas, CharSequence message) {
        Object global = WindowManagerGlobal.getInstance();
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int i = views.indexOf(root); i >= 0 && i < views.size(); i++) {
            View view = views.get(i);
            WindowManager.LayoutParams window = params.get(i);
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (window.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(window.gravity, view.getWidth(), view.getHeight(), screen, window.x, window.y, frame);
            if ((window.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
                // the window manager keeps such a window on the screen
                frame.offset(Math.max(-frame.left, Math.min(0, screen.right - frame.right)),
                        Math.max(-frame.top, Math.min(0, screen.bottom - frame.bottom)));
            }
            canvas.save();
            canvas.translate(frame.left, frame.top);
            view.draw(canvas);
            canvas.restore();
        }
        if (message != null) {
            View toast = ToastPresenter.getTextToastView(root.getContext(), message);
            toast.measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.AT_MOST));
            toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
            int offset = root.getResources().getDimensionPixelSize(
                    root.getResources().getIdentifier("toast_y_offset", "dimen", "android"));
            canvas.save();
            canvas.translate((screen.width() - toast.getWidth()) / 2f, screen.height() - offset - toast.getHeight());
            toast.draw(canvas);
            canvas.restore();
        }
    }

    private static boolean press(Activity activity, String key) {
        if (key.equals("back")) {
            Dialog dialog = dialog();
            if (popup() != null) {
                popup().dismiss();
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        View window = window(activity);
        if (key.startsWith("type:")) {
            View focus = window.findFocus();
            EditText box = focus instanceof EditText ? (EditText) focus : find(window, EditText.class);
            if (box == null) {
                return false;
            }
            box.setText(key.substring(5).replace("__", "\0").replace('_', ' ').replace('\0', '_'));
            return true;
        }
        if (key.startsWith("item:")) {
            int position = Integer.parseInt(key.substring(5));
            View row = row(window, position);
            if (row != null && row.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) row.getParent();
                return list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
            return row != null && row.performClick();
        }
        if (key.startsWith("tab:")) {
            TabLayout tabs = find(window, TabLayout.class);
            int position = Integer.parseInt(key.substring(4));
            TabLayout.Tab tab = tabs == null ? null : tabs.getTabAt(position);
            ViewPager pager = find(window, ViewPager.class);
            if (tabs == null && pager != null && position < pager.getAdapter().getCount()) {
                // a pager without tabs turns to the page
                pager.setCurrentItem(position, false);
                return true;
            }
            if (tab != null && pager != null) {
                // at once: a smooth scroll moves only as the pager is drawn
                pager.setCurrentItem(tab.getPosition(), false);
            }
            if (tab != null) {
                tab.select();
            }
            return tab != null;
        }
        boolean longClick = key.startsWith("long:");
        String name = longClick ? key.substring(5) : key;
        int slash = name.indexOf('/');
        if (slash >= 0) {
            // a view of row N of the topmost list
            window = row(window, Integer.parseInt(name.substring(slash + 1)));
            name = name.substring(0, slash);
            if (window == null) {
                return false;
            }
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            return false;
        }
        View view = window.findViewById(id);
        if (view == null) {
            Menu menu = shadowOf(activity).getOptionsMenu();
            if (menu != null && menu.findItem(id) != null) {
                return menu.performIdentifierAction(id, 0);
            }
            return shadowOf(activity).clickMenuItem(id);
        }
        if (view.isFocusableInTouchMode()) {
            // a tap on a text box gives it the focus, as on a device
            view.requestFocus();
        }
        // a handler may answer false and still have acted (a menu that opens)
        if (longClick) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        return true;
    }

    /**
     * Lays out a list again, so that a row scrolled to has its view.
     */
    private static void relayout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /**
     * What is on top: an open popup, else an open dialog, else the screen.
     */
    private static View window(Activity activity) {
        if (popup() != null) {
            return popup().getContentView();
        }
        return dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Row N of the topmost list shown, scrolled into view (null: none).
     */
    private static View row(View window, int position) {
        View top = topList(window);
        if (top instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) top;
            recycler.scrollToPosition(position);
            relayout(recycler);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        }
        AbsListView list = (AbsListView) top;
        if (list == null || position >= list.getCount()) {
            return null;
        }
        list.setSelection(position);
        relayout(list);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * The topmost list shown on the screen: of the lists within the screen's bounds, the one drawn
     * last.
     */
    private static View topList(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the step's work reach the screen; after = (or S⇔D) on the calculator it waits for the
     * evaluation in the background (the first one starts Symja: seconds) to show a result or a
     * message.
     */
    private void settle(String key) throws InterruptedException {
        Activity activity = screens.peek().activity();
        boolean evaluates = activity instanceof CalculatorActivity && (key.equals("btn_equals") || key.equals("btn_s_to_d"));
        String before = shown(activity);
        for (int i = 0; i < (evaluates ? 300 : 20); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            if (evaluates && (!shown(activity).equals(before) || ShadowToast.getLatestToast() != null)) {
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A screen that was started comes on top; one that finished goes, and the one below gets its
     * result.
     */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        Activity top = screens.peek().activity();
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent next = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
        if (forResult != null) {
            shadow.getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screens.peek().controller.pause().stop();
            screens.push(new Screen(Robolectric.buildActivity(type, next).setup(), forResult != null ? forResult.requestCode : -1));
            settle("");
        } else if (next != null) {
            System.out.println("  sends " + next.getAction() + " " + next.getExtras());
            sent = forResult;
        }
        while (screens.size() > 1 && screens.peek().activity().isFinishing()) {
            Screen done = screens.pop();
            ShadowActivity finished = shadowOf(done.activity());
            done.controller.pause().stop().destroy();
            Screen below = screens.peek();
            below.controller.restart();
            if (done.requestCode >= 0) {
                ReflectionHelpers.callInstanceMethod(Activity.class, below.activity(), "onActivityResult",
                        ClassParameter.from(int.class, done.requestCode),
                        ClassParameter.from(int.class, finished.getResultCode()),
                        ClassParameter.from(Intent.class, finished.getResultIntent()));
            }
            below.controller.resume();
            settle("");
        }
    }

    /**
     * Answers the request sent to the file picker with a file of this machine, as the picker app
     * would: the screen that sent it was stopped under the picker, gets the file's Uri and resumes.
     */
    private boolean pick(String path) throws Exception {
        if (sent == null) {
            return false;
        }
        Screen top = screens.peek();
        top.controller.pause().stop().restart();
        ReflectionHelpers.callInstanceMethod(Activity.class, top.activity(), "onActivityResult",
                ClassParameter.from(int.class, sent.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile()))));
        top.controller.resume();
        sent = null;
        return true;
    }

    private static String shown(Activity activity) {
        String text = activity.getClass().getSimpleName() + ": ";
        if (popup() == null && dialog() == null && activity instanceof CalculatorActivity && ((CalculatorActivity) activity).findFragment("ComputeDisplayFragment") != null) {
            ComputeDisplayFragment display = (ComputeDisplayFragment) ((CalculatorActivity) activity).findFragment("ComputeDisplayFragment");
            text += "input: " + text(display.getPresenter().getExpression());
            ExpressionList result = display.getOutputView().getExpression();
            if (result != null && !result.isEmpty()) {
                text += "   result: " + text(result);
            }
        } else {
            StringBuilder texts = new StringBuilder();
            // on the calculator, the display of the mode (the keypad's labels stay the same)
            android.support.v4.app.Fragment display = activity instanceof CalculatorActivity
                    ? ((CalculatorActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_screen) : null;
            collect(popup() == null && dialog() == null && display != null && display.getView() != null
                    ? display.getView() : window(activity), texts);
            text += texts.length() > 300 ? texts.substring(0, 300) + "…" : texts;
        }
        if (ShadowToast.getLatestToast() != null) {
            text += "   message: " + ShadowToast.getTextOfLatestToast();
        }
        return text;
    }

    private static void collect(View view, StringBuilder texts) {
        // a view with a size that lies outside the screen (a page of a pager not chosen) is not shown
        if (!view.isShown() || view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof FormulaView && !text(((FormulaView) view).getExpression()).isEmpty()) {
            texts.append(texts.length() > 0 ? " | " : "").append(text(((FormulaView) view).getExpression()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        if (tokens != null) {
            for (Token token : tokens) {
                // A fraction bar is drawn, not written: its engine text stands for it here.
                builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
            }
        }
        return builder.toString();
    }
}
