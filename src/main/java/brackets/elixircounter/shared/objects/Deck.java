/*
 * Deck data: ids and confidence carry explicit Gson key names, and the other fields map by their
 * own names; @Keep stops code shrinking from removing or renaming them.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Deck {
	@SerializedName("ids")
	public List<Integer> ids;
	@SerializedName("confidence")
	public float confidence;
	public List<Card> cards;
	public boolean elixirCollectorFlag;
	public boolean mirrorFlag;
}
