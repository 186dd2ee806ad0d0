package app.ad.sdk.net;

public final class ApiCodes {
    public static final class Result {
        /**
         * SspConfigManager compares the answer's "code" field against this value.
         */
        public static final int SUCCESS = 200;
    }
}
