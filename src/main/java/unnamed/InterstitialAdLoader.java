package unnamed;

/** Marks a loader's kind; a load runs one loader of each kind. */
public interface InterstitialAdLoader {
}
