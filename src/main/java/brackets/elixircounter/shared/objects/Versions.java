/*
 * Per-kind version numbers compared between local and remote copies; MainActivity compares the
 * dimensions entry.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Versions {
	public int cards;
	public int modes;
	public int dimensions;
	public String model;
	public App app;
}
