package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class StyleAttributes 
{
	int minHeight = 0;
	int minWidth = 0;
	//默认边距和边界
	int padding;
	int margin;
	ListItem selectedItem;
	final List<ListItem> items = new ArrayList<>();

	int gravity;
	boolean visible;
	@ColorInt
	int backgroundColor;
	@ColorInt
	int[] colors = null;

	int maxLines = -1;
	
	int width, height;

	public int getMinHeight()
	{
		return minHeight;
	}

	public int getMinWidth()
	{
		return minWidth;
	}

	public int getMargin()
	{
		return margin;
	}

	public int getPadding()
	{
		
		return padding;
	}
}
