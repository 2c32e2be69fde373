/*
 * Hosts the element table fragment and answers its AtomListener callbacks. A reactants or a
 * products request arrives with a list of equation ids, and both go through showEquations. That
 * method reads the whole equation file, keeps the equations whose id is in the list, and shows
 * their formatted formulas in a dialog.
 */
package com.tool.calculator.casio.programmable.chemistry;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chemistry.AtomListener;
import app.chemistry.equation.AtomInfo;
import app.equation.DataLoader;
import app.equation.Equation;
import app.search2.FormulaTextFormatter;
import chemistry.atomic.AtomicFragment;

/**
 * The elements (AtomicFragment): search by formula; an element's reactants/products button lists
 * its equations, formulas with subscripts.
 */
public class ChemistryActivity extends BaseActivity implements AtomListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chemistry);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AtomicFragment())
                    .commit();
        }
    }

    @Override
    public void showReactants(AtomInfo atom, List<String> equationIds) {
        showEquations(getString(R.string.chem_reactants), equationIds);
    }

    @Override
    public void showProducts(AtomInfo atom, List<String> equationIds) {
        showEquations(getString(R.string.chem_products), equationIds);
    }

    private void showEquations(String title, List<String> equationIds) {
        List<CharSequence> items = new ArrayList<>();
        try {
            // AtomicFragment has copied the data there on its first load.
            for (Equation equation : DataLoader.loadEquations(new File(getFilesDir(), "chemistry/data.json"))) {
                // The ids arrive as strings, so each equation's numeric id is turned into a string
                // before the lookup; an id of 12 matches only "12".
                if (equationIds.contains(String.valueOf(equation.getId()))) {
                    items.add(FormulaTextFormatter.formatText(equation.getEquation()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reading or parsing the file throws, the items gathered before that point are kept,
        // and the dialog still opens, possibly empty.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items.toArray(new CharSequence[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
