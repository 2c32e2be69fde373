// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API): com.google.android.gms.ads.reward.RewardItem.
// The project only passes it through (the stand-in ads never grant a reward).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
