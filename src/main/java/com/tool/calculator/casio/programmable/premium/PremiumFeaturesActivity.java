package com.tool.calculator.casio.programmable.premium;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;

import app.calc.history.HistoryAdapter;

/**
 * The upgrade screen: lists what premium opens, through the features adapter. There is no billing
 * here, so an upgrade answers unpaid and the premium check stays as it is.
 */
public class PremiumFeaturesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<HistoryAdapter.HistoryItem> features = new ArrayList<>();
        for (String feature : getResources().getStringArray(R.array.premium_features)) {
            features.add(new HistoryAdapter.HistoryItem(feature, getString(R.string.premium_only), null));
        }
        list.setAdapter(new HistoryAdapter(this, features));
        setContentView(list);
        setTitle(R.string.premium_version);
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
}
