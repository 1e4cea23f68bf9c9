/*
 * Holds three ints, width, height and cutout, which are set through the constructor and have no
 * other behavior.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Dimens1 {
	public int width;
	public int height;
	public int cutout;
	
	public Dimens1(int width, int height, int cutout) {
		this.width = width;
		this.height = height;
		this.cutout = cutout;
	}
}
