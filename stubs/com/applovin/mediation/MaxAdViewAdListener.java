// Stand-in for the AppLovin MAX SDK: a banner view loads its ads as the calls come, with no
// network, and reloads them while its auto refresh runs.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
