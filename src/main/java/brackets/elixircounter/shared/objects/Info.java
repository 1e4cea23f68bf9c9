/*
 * Holds clan and member names and a badge id; -1 marks the badge as unset.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

@Keep
public class Info {
	public String clanName;
	public String memberName;
	public int badgeId;
	
	/**
	 * True if either name is null or the badge id is -1, which is the state reset leaves behind.
	 */
	public boolean isNotComplete() {
		return clanName == null || memberName == null || badgeId == -1;
	}
	
	public void reset() {
		clanName = null;
		memberName = null;
		badgeId = -1;
	}
}
