package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor>
{

	public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath)
	{
		super(assetManager, assetPath);
	}

	@Override
	protected ParcelFileDescriptor openResource(AssetManager assetManager, String assetPath)
			throws IOException
	{
		return assetManager.openFd(assetPath).getParcelFileDescriptor();
	}

	@Override
	protected void closeResource(ParcelFileDescriptor data) throws IOException
	{
		data.close();
	}

	@NonNull
	@Override
	public Class<ParcelFileDescriptor> getResourceClass()
	{
		return ParcelFileDescriptor.class;
	}
}
