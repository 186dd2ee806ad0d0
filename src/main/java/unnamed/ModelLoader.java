package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.L1IQ6g76;
import com.bumptech.glide.load.h67G;
import com.bumptech.glide.util.J8BX;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final L1IQ6g76 key;

        public final List<L1IQ6g76> alternateKeys;

        public final DataFetcher<Data> fetcher;

        public LoadData(
                @NonNull L1IQ6g76 sourceKey,
                @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<L1IQ6g76>emptyList(), fetcher);
        }

        public LoadData(
                @NonNull L1IQ6g76 sourceKey,
                @NonNull List<L1IQ6g76> alternateKeys,
                @NonNull DataFetcher<Data> fetcher) {
            J8BX.vrvp2(sourceKey);
            this.key = sourceKey;
            J8BX.vrvp2((Object) alternateKeys);
            this.alternateKeys = alternateKeys;
            J8BX.vrvp2(fetcher);
            this.fetcher = fetcher;
        }
    }

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model,
                                                        int width,
                                                        int height,
                                                        @NonNull h67G options);

    boolean handles(@NonNull Model model);
}
