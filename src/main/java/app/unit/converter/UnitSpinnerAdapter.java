/*
 * Spinner adapter over one category's units for either the source side or the target side. The
 * closed spinner shows only the unit's localized name. Each drop-down row shows the name and the
 * formatted symbol, plus a flag image for NumberCache fragments. A marker appears on the unit
 * currently chosen for this adapter's side, read from the fragment each time a row is bound.
 */
package app.unit.converter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import java.nio.CharBuffer;

import app.feature.NumberCache;
import app.unit.settings.SettingsPrefs;
import app.units.Category;
import app.units.ConversionUnit;
import app.units.UnitSide;

class UnitSpinnerAdapter extends ArrayAdapter<ConversionUnit> {
    protected NoSuchMethodError unusedError;
    private final Context context;
    private final Category category;
    private final UnitConverterFragment fragment;
    private final UnitSide side;

    UnitSpinnerAdapter(Context context, Category category, UnitConverterFragment unitConverterFragment, UnitSide unitSide) {
        // The -1 layout id is never used, since getView and getDropDownView inflate their own
        // layouts. The count and the rows read the category's list directly.
        super(context, -1, category.getConversionUnitList());
        this.context = context;
        this.category = category;
        this.fragment = unitConverterFragment;
        this.side = unitSide;
    }

    private boolean isSource() {
        return UnitSide.SOURCE == this.side;
    }

    private boolean isTarget() {
        return UnitSide.TARGET == this.side;
    }

    private Runtime getUnusedRuntime() {
        return null;
    }

    public CharBuffer getUnusedBuffer() {
        return null;
    }

    protected String getUnusedLabel() {
        return null;
    }

    public SecurityException getSecurityError() {
        return null;
    }

    @Override
    public int getCount() {
        return this.category.getConversionUnitList().size();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout._mcvdgzqqo_xnoehzcfpkthhxnlnty_fglgnvaloghjgwkil_qzkj, viewGroup, false);
        }
        ConversionUnit conversionUnit = this.category.getConversionUnitList().get(i);
        ((TextView) view.findViewById(R.id.txt_name)).setText(conversionUnit.getLocalizedName(this.context));
        ((TextView) view.findViewById(R.id.txt_symbol)).setText(SettingsPrefs.formatUnit(this.category, conversionUnit.getSymbol(this.context)));
        ImageView imageView = (ImageView) view.findViewById(R.id.img_ic_symbol);
        View findViewById = view.findViewById(R.id.img_select);
        Resources resources;
        int identifier;
        // This is the same NumberCache test that ConverterFragmentFactory.isCurrencyFragment uses:
        // these rows show a flag and hide the marker, and other rows do the reverse. The
        // visibility values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
        if (this.fragment instanceof NumberCache) {
            findViewById.setVisibility(8);
            imageView.setVisibility(0);
            // Flag drawables are named after the unit code
            resources = this.context.getResources();
            // A unit with code usd looks for a drawable named ic_flag_usd. getIdentifier returns 0
            // when no such drawable exists, and then the image is cleared, so a reused row never
            // keeps another unit's flag.
            String str = "ic_flag_";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append(conversionUnit.getCode());
            identifier = resources.getIdentifier(stringBuilder.toString(), "drawable", this.context.getPackageName());
            if (identifier != 0) {
                imageView.setImageDrawable(this.context.getResources().getDrawable(identifier));
            } else {
                imageView.setImageDrawable(null);
            }
        } else {
            findViewById.setVisibility(0);
            imageView.setVisibility(8);
        }
        // Decides the marker's final visibility for every row, whichever branch ran above. The
        // marker is shown on the unit that matches the fragment's current unit for this side;
        // other rows get INVISIBLE so they keep their alignment. The fragment's unit for this side
        // must be set before the drop-down opens.
        if (isSource() && conversionUnit.getCode().equals(this.fragment.getSourceUnit().getCode()) || isTarget() && conversionUnit.getCode().equals(this.fragment.getTargetUnit().getCode())) {
            findViewById.setVisibility(0);
        } else {
            findViewById.setVisibility(4);
        }
        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.fiubez_grfpakcucwqdzbevxshtcmfuwiotmpschierhecopctxuo, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.select_unit_spinner)).setText(this.category.getConversionUnitList().get(i).getLocalizedName(this.context));
        return view;
    }
}
