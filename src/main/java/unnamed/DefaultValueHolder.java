package unnamed;

public class DefaultValueHolder {

    public static String getDefaultValue() {
        String defaultKey = com.support.adc.StringDecoder.decode("");

        try {
            defaultKey = com.support.adc.StringDecoder.decode("");
        } catch (Throwable exception) { /* leave default value */ }

        return defaultKey;
    }
}
