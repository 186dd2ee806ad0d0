package unnamed;

import java.io.File;

public class LocalFileResource extends ValueResource<File> {

    public LocalFileResource(File file) {
        super(file);
    }
}
