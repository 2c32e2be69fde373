package com.tool.calculator.casio.programmable.premium;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;

/**
 * The upgrade screen: lists what premium opens. There is no billing
 * here, so an upgrade answers unpaid and the premium check stays as it is.
 */
public class PremiumFeaturesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.premium_features)));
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
