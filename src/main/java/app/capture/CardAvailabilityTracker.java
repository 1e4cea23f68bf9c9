package app.capture;

import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Card;
import brackets.elixircounter.shared.objects.Deck;
import brackets.elixircounter.shared.objects.Setting;

import java.util.List;

/**
 * The opponent's cards in the overlay: cards not yet played (the hand, once four are left) and
 * otherCards, the played ones in the order they come back.
 */
public class CardAvailabilityTracker {
    public final OverlayController owner;
    public final Setting setting;
    public final int mirrorValue;
    public final int elixirCollectorValue;
    public Deck deck;
    public List<Card> cards;
    public List<Card> otherCards;
    /** Cards are only cycled, without counting elixir. */
    public boolean mirrorActive;
    /** The elixir collector's cost was restored. */
    public boolean collectorActive;

    public CardAvailabilityTracker(OverlayController owner) {
        this.owner = owner;
        this.setting = EncryptedStore.getSetting(owner.service);
        this.mirrorValue = owner.service.getResources().getInteger(R.integer.mirror);
        this.elixirCollectorValue = owner.service.getResources().getInteger(R.integer.elixir_collector);
    }

    /**
     * The position of the card with this id in cards, or -1 when none has it. cards must already
     * be set.
     */
    public int indexOfCard(int id) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** A card is available when the elixir covers its cost; the list is redrawn. */
    public void updateCardAvailability() {
        // Nothing is marked or redrawn before the deck's cards are set.
        if (cards == null) {
            return;
        }
        for (Card card : cards) {
            // A card that costs exactly the current elixir counts as available.
            card.available = card.elixir <= owner.timers.elixir;
        }
        owner.notifyCardChange(0);
    }
}
