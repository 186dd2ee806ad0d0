package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AppGlideModule extends GlideModule 
{

	  public AppGlideModule() {}
	  
	  public void configure(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {}
	  
	  public boolean isEnabled()
	  {
	    return true;
	  }
}
