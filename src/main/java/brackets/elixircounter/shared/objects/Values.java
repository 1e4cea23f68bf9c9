/*
 * Gson-mapped rectangle with x, y, width and height.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Values {
	@SerializedName("x")
	public int x;
	@SerializedName("y")
	public int y;
	@SerializedName("width")
	public int width;
	@SerializedName("height")
	public int height;
	
	/**
	 * True if y, width or height is zero. x is not checked, so x 0, y 10, width 50 and height 20
	 * counts as filled.
	 */
	public boolean areCardsValuesEmpty() {
		return (y == 0 || width == 0 || height == 0);
	}
}
