// Stand-in for the fission SDK: keeps the app currency it is given.
package com.bytec.share;

public class FissionSDKAPI {
    private static final FissionSDKAPI instance = new FissionSDKAPI();
    private String currency;
    private float rate;
    private int decimals;

    public static FissionSDKAPI getInstance() {
        return instance;
    }

    public void setAppCurrency(String currency, float rate, int decimals) {
        this.currency = currency;
        this.rate = rate;
        this.decimals = decimals;
    }
}
