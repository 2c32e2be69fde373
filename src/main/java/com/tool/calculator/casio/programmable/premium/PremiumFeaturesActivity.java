package com.tool.calculator.casio.programmable.premium;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.ads.BaseActivity;
import app.calc.history.HistoryAdapter;
import app.calc.theme.ThemeHelper;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.purchase.UpgradeHost;
import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;

/**
 * The upgrade screen: lists what premium opens (HistoryAdapter, each feature with its picture) and
 * offers the upgrade. There is no billing here, so an upgrade answers unpaid and the premium check
 * stays as it is.
 */
public class PremiumFeaturesActivity extends BaseActivity implements UpgradeHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.premium_version);

        String[] features = getResources().getStringArray(R.array.premium_features);
        String[] images = getResources().getStringArray(R.array.premium_feature_images);
        ArrayList<HistoryAdapter.HistoryItem> items = new ArrayList<>();
        for (int i = 0; i < features.length; i++) {
            items.add(new HistoryAdapter.HistoryItem(features[i], null, null, images[i]));
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HistoryAdapter(this, items));
        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade();
            }
        });
    }

    @Override
    public void startUpgrade() {
        purchase();
    }

    /**
     * A purchase: without a store it is never paid.
     */
    public boolean purchase() {
        if (!FeatureCheck.isPremium(this)) {
            Toast.makeText(this, R.string.feature_only_available_in_premium_version, Toast.LENGTH_SHORT).show();
        }
        return FeatureCheck.isPremium(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
