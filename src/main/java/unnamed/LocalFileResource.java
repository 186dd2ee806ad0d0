package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class LocalFileResource extends SimpleResource<File> {

    public LocalFileResource(File file) {
        super(file);
    }
}
