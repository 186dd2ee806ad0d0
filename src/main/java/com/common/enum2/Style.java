package com.common.enum2;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kind of an ad item in a slot's waterfall: one per network loader. The config names a
 * style by its constant's name.
 */
public enum Style {
    /**
     * Configs name styles by constant name, so renaming a constant (the "vedio" spelling included)
     * breaks configs that use it.
     */
    unknown,
    applovin_full,
    applovin_rewards_vedio,
    applovin_legacy_full,
    pangle_rewards_vedio,
    unity_full,
    unity_rewards_vedio,
    vungle_full,
    chartboost_full,
    chartboost_rewards_vedio,
    ironsource_full,
    ironsource_rewards_vedio,
    mtg_splash,
    topon_splash,
    pangu_full,
    applovin_banner,
    pangu_rewards_vedio;

    /**
     * Case-insensitive. Unknown names and null give unknown.
     */
    public static Style getAdStyle(String name) {
        for (Style style : values()) {
            if (style.name().equalsIgnoreCase(name)) return style;
        }
        return unknown;
    }

    public String getName() {
        return name();
    }

    public boolean isMtg() {
        return this == mtg_splash;
    }

    /**
     * Keep in step with getAllReward; a new reward style goes in both.
     */
    public boolean isRewardVideo() {
        return this == applovin_rewards_vedio || this == unity_rewards_vedio || this == ironsource_rewards_vedio
                || this == chartboost_rewards_vedio || this == pangle_rewards_vedio || this == pangu_rewards_vedio;
    }

    /**
     * Keep in step with getAllFull; a new full-screen style goes in both.
     */
    public boolean isInterstitial() {
        return this == applovin_full || this == unity_full || this == vungle_full || this == chartboost_full
                || this == ironsource_full || this == pangu_full
                || this == applovin_legacy_full;
    }

    public boolean isIronsourceFull() {
        return this == ironsource_full;
    }

    public boolean isIronsourceRewardVideo() {
        return this == ironsource_rewards_vedio;
    }

    public boolean isBannerAd() {
        return this == applovin_banner;
    }

    public boolean isNativeAd() {
        // No style is native.
        return false;
    }

    public static Set<Style> getAllMtg() {
        return EnumSet.of(mtg_splash);
    }

    public static Style[] getAllFb() {
        // Empty: no style belongs to this network.
        return new Style[0];
    }

    public static Style[] getAllAdmob() {
        return new Style[0];
    }

    public static Style[] getAllUnity() {
        return new Style[]{unity_full, unity_rewards_vedio};
    }

    public static Style[] getAllApplovin() {
        return new Style[]{applovin_full, applovin_rewards_vedio,
                applovin_legacy_full};
    }

    public static Style[] getAllReward() {
        return new Style[]{applovin_rewards_vedio, unity_rewards_vedio, ironsource_rewards_vedio,
                chartboost_rewards_vedio, pangle_rewards_vedio, pangu_rewards_vedio};
    }

    public static Style[] getAllFull() {
        return new Style[]{applovin_full, unity_full, vungle_full, chartboost_full, ironsource_full, pangu_full,
                applovin_legacy_full};
    }
}
