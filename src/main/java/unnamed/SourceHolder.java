package unnamed;

public class SourceHolder implements SourceDispatcher.Callback {
    public final SourceEntry source;

    public SourceHolder(SourceEntry source) {
        this.source = source;
    }
}
