/*
 * Backs a calculator key with a list of mode-specific commands and draws its labels onto the
 * Android view tree. Commands arrive through addCommands or setCommands, both of which make a
 * NORMAL descriptor the default selection; selectCommand switches the selection by mode, and
 * canExecute runs the selected action, or the first command when
 * MainActivityHolder.useFirstCommand is set. setLabel handles two layouts: a ViewGroup key whose
 * own children hold the labels (applyLabel), or a single button whose upper and lower labels sit
 * in the row above it (applyLabelOnParent). Both end in bindView, which fills a text or image view
 * according to the content's type.
 */
package app.ui.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.calculator.keyboard.ButtonLabel;
import app.helpers.HtmlUtil;

import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.MainActivityHolder;
import com.tool.calculator.casio.programmable.view.calcbutton.ImageButtonView;
import com.tool.calculator.casio.programmable.view.calcbutton.TextButtonView;

import java.util.ArrayList;

public class MultiButtonViewImpl implements ButtonView {
    private static final String TAG = "MultiButtonViewImpl";
    private final View view;
    private ArrayList<ButtonDescriptor> commands = new ArrayList<>();
    private ButtonDescriptor selectedCommand;

    public MultiButtonViewImpl(View view) {
        this.view = view;
    }

    /**
     * Views that are neither TextButtonView nor ImageButtonView are left untouched. Content that
     * is null or of any other type clears the text or image rather than keeping the old value, so
     * binding null acts as an erase.
     */
    private void bindView(View view, Object content) {
        if (view instanceof TextButtonView) {
            if (content instanceof CharSequence) {
                ((TextButtonView) view).setText((CharSequence) content);
            } else if (content instanceof Integer) {
                // An Integer is taken as a string resource id of the host view's resources, not as
                // a number to display.
                String string = this.view.getResources().getString((Integer) content);
                // Markup is detected only by a closing or self-closing tag marker: "<b>x</b>" goes
                // through HtmlUtil.fromHtml, while "a<b" is set as plain text.
                if (string.contains("</") || string.contains("/>")) {
                    ((TextButtonView) view).setText(HtmlUtil.fromHtml(string));
                } else {
                    ((TextButtonView) view).setText(string);
                }
            } else {
                ((TextButtonView) view).setText(null);
            }
        } else if (view instanceof ImageButtonView) {
            if (content instanceof Bitmap) {
                ((ImageButtonView) view).setImageBitmap((Bitmap) content);
            } else if (content instanceof Integer) {
                ((ImageButtonView) view).setImageResource((Integer) content);
            } else {
                ((ImageButtonView) view).setImageDrawable(null);
            }
        }
    }

    /**
     * apply new label
     *
     * @param label - label object
     */
    private void applyLabel(ButtonLabel label) {
        // Layout rule: with one child, that child is the main button; with two or more, child 0 is
        // the upper label area and child 1 the main button, and any further children are ignored.
        ViewGroup view = (ViewGroup) this.view;
        View button;

        // With no children at all the method returns before the final bind, so even the main label
        // is dropped.
        if (view.getChildCount() <= 1) {
            //if there is only a text button view
            if (view.getChildCount() == 1) {
                button = view.getChildAt(0);
            } else {
                //return if there is no item in list
                return;
            }
        } else {
            View upperView = view.getChildAt(0);
            button = view.getChildAt(1);
            // Both labels go to the same single text view, so when both are set the lower label is
            // the one left showing.
            if (upperView instanceof TextButtonView) {
                if (label.getUpperLabel() != null) {
                    bindView(upperView, label.getUpperLabel());
                }
                if (label.getLowerLabel() != null) {
                    bindView(upperView, label.getLowerLabel());
                }
            } else if (upperView instanceof ViewGroup) {
                ViewGroup upLayoutView = ((ViewGroup) upperView);
                // An empty upper area is skipped, but the main label is still bound below.
                if (upLayoutView.getChildCount() > 0) {
                    //if bind with label when up text is null --> erase this by empty string
                    bindView(upLayoutView.getChildAt(0), label.getUpperLabel() != null ? label.getUpperLabel() : "");
                    //if there is two text view
                    if (upLayoutView.getChildCount() > 1) {
                        // The second slot is hidden with GONE so it takes no space, and is made
                        // VISIBLE again before binding because an earlier label may have hidden
                        // it.
                        View lowerText = upLayoutView.getChildAt(1);
                        if (label.getLowerLabel() == null) {
                            lowerText.setVisibility(View.GONE);
                        } else {
                            lowerText.setVisibility(View.VISIBLE);
                            bindView(lowerText, label.getLowerLabel());
                        }
                    }
                }
            }
        }
        // Runs in every case that reaches here, binding the main label to child 0 or child 1
        // according to the layout rule above.
        bindView(button, label.getLabel());
    }

    /**
     * apply label on the parent view
     *
     * @param buttonLabel label object
     */
    private void applyLabelOnParent(ButtonLabel buttonLabel) {
        //this is the sub button
        ViewGroup parent = (ViewGroup) view.getParent();
        //if there are at most two buttons on the view
        if (parent.getChildCount() <= 2) {
            // Rows of two or fewer buttons return before the final bindView, so they receive
            // neither the upper and lower labels nor the main label.
            return;
        }
        //get the layout that holds the rows
        ViewGroup upLayout = (ViewGroup) parent.getParent();
        //get the row above this one
        View upTextView = upLayout.getChildAt(upLayout.indexOfChild(parent) - 1);
        //the index of sub button on it group
        int btnIndex = parent.indexOfChild(view);
        // The view above is the child of the previous row at this button's own index; for the
        // first row the index is -1, getChildAt returns null, both branches are skipped and only
        // the main label is bound.
        if (upTextView instanceof ViewGroup) {
            //get the up button of this button
            upTextView = ((ViewGroup) upTextView).getChildAt(btnIndex);
            // One text slot above: the upper label wins, the lower label is shown only when there
            // is no upper one, and when both are null the slot is made INVISIBLE only if
            // isClearEmpty is set; otherwise its old text stays. Example: upper "x", lower "y"
            // shows "x".
            if (upTextView instanceof TextButtonView) {
                if (buttonLabel.getUpperLabel() != null) {
                    upTextView.setVisibility(View.VISIBLE);
                    bindView(upTextView, buttonLabel.getUpperLabel());
                } else if (buttonLabel.getLowerLabel() == null) {
                    // INVISIBLE keeps the slot's space, so the row layout does not shift.
                    if (buttonLabel.isClearEmpty()) {
                        //if we specify clear
                        upTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    upTextView.setVisibility(View.VISIBLE);
                    bindView(upTextView, buttonLabel.getLowerLabel());
                }
            } else if (upTextView instanceof ViewGroup) {
                // Two slots above: the first takes the upper label and the second the lower one;
                // empty slots are cleared only when isClearEmpty is set, the first becoming
                // INVISIBLE and the second GONE.
                ViewGroup pLayout = (ViewGroup) upTextView;
                if (pLayout.getChildCount() > 0) {
                    upTextView = pLayout.getChildAt(0);
                    if (buttonLabel.getUpperLabel() != null) {
                        upTextView.setVisibility(View.VISIBLE);
                        bindView(upTextView, buttonLabel.getUpperLabel());
                    } else if (buttonLabel.isClearEmpty()) {
                        upTextView.setVisibility(View.INVISIBLE);
                    }
                    if (pLayout.getChildCount() > 1) {
                        upTextView = pLayout.getChildAt(1);
                        if (buttonLabel.getLowerLabel() == null) {
                            if (buttonLabel.isClearEmpty()) {
                                //if we specify clear
                                upTextView.setVisibility(View.GONE);
                            }
                        } else {
                            upTextView.setVisibility(View.VISIBLE);
                            bindView(upTextView, buttonLabel.getLowerLabel());
                        }
                    }
                }
            }
        }
        // The main label goes onto this button itself, after any labels above it.
        bindView(view, buttonLabel.getLabel());
    }

    @Override
    public void selectCommand(ButtonMode mode) {
        // An exact mode match wins, and with duplicate modes the first in list order is taken.
        for (ButtonDescriptor descriptor : commands) {
            if (descriptor.getMode().equals(mode)) {
                selectedCommand = descriptor;
                return;
            }
        }
        // Falls back to the first NORMAL descriptor; when none exists the previous selection is
        // kept, even if it does not match the requested mode.
        for (ButtonDescriptor descriptor : commands) {
            if (descriptor.getMode().equals(ButtonMode.NORMAL)) {
                selectedCommand = descriptor;
                break;
            }
        }
    }

    @Override
    public void addCommands(ButtonDescriptor... action) {
        // Appends every descriptor and reselects for each NORMAL one, so the last NORMAL in the
        // call wins and any mode chosen earlier through selectCommand is replaced.
        for (ButtonDescriptor descriptor : action) {
            commands.add(descriptor);
            if (descriptor.getMode() == ButtonMode.NORMAL) {
                selectedCommand = descriptor;
            }
        }
    }

    @Override
    public boolean canExecute() {
        ButtonDescriptor descriptor;
        // With the global flag set the selection is ignored and the first command runs; on an
        // empty list get(0) throws IndexOutOfBoundsException.
        if (MainActivityHolder.useFirstCommand) {
            descriptor = commands.get(0);
        } else if (selectedCommand == null) {
            return false;
        } else {
            descriptor = selectedCommand;
        }
        // The result is whatever the action returns when given null and this button's view.
        return descriptor.getAction().invoke(null, view);
    }

    @Override
    public void clearCommands() {
        // After clearing, canExecute returns false until commands are added again, unless the
        // first-command flag is set.
        commands.clear();
        selectedCommand = null;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        // Keeps the caller's list object itself, so later changes to it by the caller or by
        // addCommands affect both.
        this.commands = commands;
        // Picks the first NORMAL entry; if the new list has none, the previous selection stays,
        // even though it may not belong to the new list.
        for (ButtonDescriptor commandDescriptor : commands) {
            if (commandDescriptor.getMode().equals(ButtonMode.NORMAL)) {
                selectedCommand = commandDescriptor;
                break;
            }
        }
    }

    @Override
    public void setLabel(ButtonLabel label) {
        // A null label leaves the button unchanged.
        if (label == null) {
            return;
        }
        // Any exception from the view casts or lookups, such as a parent that is not a ViewGroup,
        // is caught and only logged when DebugLog.DEBUG is set, so a failed update can leave the
        // button partly relabelled.
        try {
            if (view instanceof ViewGroup) {
                //if we specify view button
                applyLabel(label);
            } else {
                //if this button is text button or image button
                applyLabelOnParent(label);
            }
        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.error(TAG, "setButtonLabel: " + toString(), e);
        }
    }

    @Override
    public void setTextSizeScale(float scale) {
        // text size scaling is not applied to this view
    }
}
