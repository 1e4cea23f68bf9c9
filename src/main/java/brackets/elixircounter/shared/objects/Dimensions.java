package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import d.d.f.w.b_2;

@Keep
public class Dimensions {
	@b_2("time")
	public Values time;
	@b_2("badge")
	public Values badge;
	@b_2("clan")
	public Values clan;
	@b_2("member")
	public Values member;
	@b_2("bar1")
	public Values bar1;
	@b_2("bar2")
	public Values bar2;
	@b_2("cards")
	public Values cards;
	@b_2("display")
	public Display display;
	/**
	 * A null device makes MainActivity sync dimensions again instead of counting a step.
	 */
	@b_2("device")
	public Device device;
}
