/*
 * Holds a card's name, two image strings, an int elixir value, an id and an availability flag.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Card {
	public String name;
	public String image;
	public String mirroredImage;
	public int elixir;
	public int id;
	public boolean available;
}
