/*
 * Holds an int width and two strings, bar1 and bar2, which are set through the constructor.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Dimens2 {
	public int width;
	public String bar1;
	public String bar2;
	
	public Dimens2(int width, String bar1, String bar2) {
		this.width = width;
		this.bar1 = bar1;
		this.bar2 = bar2;
	}
}
