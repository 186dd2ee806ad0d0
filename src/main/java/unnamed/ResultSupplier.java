package unnamed;

public interface ResultSupplier<R> extends kotlin.Function<R> {
    R invoke();
}
