package unnamed;

public final class AdConfigKeys {

    public static final class Keys {
        /**
         * Renaming these changes which config sections are looked up.
         */
        public static final String adSection = "ads";
        public static final String unitSection = "units";
    }
}
