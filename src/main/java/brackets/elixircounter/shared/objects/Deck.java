package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import d.d.f.w.b_2;

import java.util.List;

@Keep
public class Deck {
	@b_2("ids")
	public List<Integer> ids;
	@b_2("confidence")
	public float confidence;
	/**
	 * cards and both flags default to null and false.
	 */
	public List<Card> cards;
	public boolean elixirCollectorFlag;
	public boolean mirrorFlag;
}
