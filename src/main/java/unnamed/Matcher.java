package unnamed;

public interface Matcher<R> {
    boolean matches(R data, Callback callback);

    interface Callback {
    }
}
