package unnamed;

public interface Converter<P1, R> extends kotlin.Function<R> {
    public R invoke(P1 p1);
}
