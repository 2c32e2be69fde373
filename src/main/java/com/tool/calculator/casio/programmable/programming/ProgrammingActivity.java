package com.tool.calculator.casio.programmable.programming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.editor.ProgrammingFragment;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.premium.PremiumActivity;

/**
 * The program editor (ProgrammingFragment). start() opens it with a program text, which the
 * fragment adds as a new editor.
 */
public class ProgrammingActivity extends BaseActivity {
    private static final String EXTRA_INPUT = "EXTRA_INPUT";

    public static void start(String input, Context context) {
        Intent intent = new Intent(context, ProgrammingActivity.class);
        intent.putExtra(EXTRA_INPUT, input);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setupToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ProgrammingFragment.newInstance(getIntent().getStringExtra(EXTRA_INPUT)))
                    .commit();
        }
        showDefaultBanner();
    }

    /**
     * A further editor needs the premium version: opens the upgrade screen.
     */
    public void onEditorLimitReached() {
        startActivity(new Intent(this, PremiumActivity.class));
    }
}
