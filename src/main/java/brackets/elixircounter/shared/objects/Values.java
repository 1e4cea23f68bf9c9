package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import d.d.f.w.b_2;

@Keep
public class Values {
	@b_2("x")
	public int x;
	@b_2("y")
	public int y;
	@b_2("width")
	public int width;
	@b_2("height")
	public int height;
	
	/**
	 * x is not checked, so a zero x still counts as filled.
	 */
	public boolean areCardsValuesEmpty() {
		return (y == 0 || width == 0 || height == 0);
	}
}
