package dialog.maker;

import android.graphics.drawable.GradientDrawable;

// A rectangle filled with one colour and rounded at the corners.
public class CustomBackground extends GradientDrawable {

	public CustomBackground getDrawable(int color, int radius) {
		setColor(color);
		setCornerRadius(radius);
		return this;
	}
}
