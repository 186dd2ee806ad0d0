package unnamed;

public interface StatusCode {
    int getCode();

    @Override
    String toString();

    String getName();

    default String getMessage() {
        return getName();
    }
}
