package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class KeyValue {
    @Nonnull
    public abstract String getKey();

    @Nonnull
    public abstract String getValue();

    static KeyValue create(String key, String value) {
        return new AutoValue_KeyValue(key, value);
    }

}
