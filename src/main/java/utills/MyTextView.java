/*
 * A TextView that sets a typeface created from a bundled asset font, and every constructor applies
 * it.
 */
package utills;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {



	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public MyTextView(Context context) {
		super(context);
		applyFont();
	}
	/**
	 * Creates a new Typeface from assets for each instance, and Typeface.createFromAsset throws a
	 * RuntimeException if the asset is not found.
	 */
	private void applyFont() {

		this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"MyriadProRegular.ttf"));
	}

}
