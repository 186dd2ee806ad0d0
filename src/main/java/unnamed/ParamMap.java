package unnamed;

import java.util.Date;

public class ParamMap {

    public interface PropertyWriter {
        void putString(String key, String value);

        void putBoolean(String key, Boolean value);

        void putDate(String key, Date value);

        void putNumber(String key, Number value);
    }
}
