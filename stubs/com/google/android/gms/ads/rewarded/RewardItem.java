// Stand-in for Google Mobile Ads: the reward a user earned.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }
}
