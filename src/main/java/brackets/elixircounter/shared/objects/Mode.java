/*
 * Holds a mode's name, info text, duration and rate floats, start and plus ints, and a list of
 * tier ints.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Mode {
	public String name;
	public String info;
	public float duration;
	public float rate;
	public int start;
	public int plus;
	public List<Integer> tiers;
}
