package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final Key key;

        public final List<Key> alternateKeys;

        public final DataFetcher<Data> fetcher;

        public LoadData(
                @NonNull Key sourceKey,
                @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(
                @NonNull Key sourceKey,
                @NonNull List<Key> alternateKeys,
                @NonNull DataFetcher<Data> fetcher) {
            Preconditions.checkNotNull(sourceKey);
            this.key = sourceKey;
            Preconditions.checkNotNull(alternateKeys);
            this.alternateKeys = alternateKeys;
            Preconditions.checkNotNull(fetcher);
            this.fetcher = fetcher;
        }
    }

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model,
                                                        int width,
                                                        int height,
                                                        @NonNull Options options);

    boolean handles(@NonNull Model model);
}
