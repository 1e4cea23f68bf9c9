/*
 * Holds a maintenance flag and two nullable Double values, mandatory and optional.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class App {
	public boolean maintenance;
	public Double mandatory;
	public Double optional;
}
