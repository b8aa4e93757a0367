/*
 * A Button that sets its typeface from an asset font via TypefaceCache.loadTypeface when it is
 * built with attributes, as from a layout file.
 */
package utills;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButtonView extends Button {
	
	/**
	 * Keeps the default typeface, because only the two attribute-taking constructors apply the
	 * font.
	 */
	public CustomButtonView(Context context) {
		super(context);
	}
	
	public CustomButtonView(Context context, AttributeSet attrs){
		super(context, attrs);
		applyFont(context, "BaarSophia.ttf");
	}
	
	public CustomButtonView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		applyFont(context, "BaarSophia.ttf");
	}
	
	/**
	 * Always returns true, whatever font path is given.
	 */
	public boolean applyFont(Context context, String fontPath) {
	setTypeface(TypefaceCache.loadTypeface(context, fontPath));
	return true;
	}
}
