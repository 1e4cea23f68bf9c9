/*
 * Holds one card tile's two image views and, when card cycling is on, plays a tapped card against
 * the service's CardAvailabilityTracker. A click finds the card by the id tag set during bind and
 * charges its elixir to the ElixirTimer unless mirror mode is active. It then moves the card from
 * the hand to the back of otherCards, refills the hand from the front of otherCards when three
 * cards remain, and updates the mirror and elixir collector cards before recomputing availability.
 * Once four cards are held and the overlay is marked visible, it repositions the add and label
 * windows a single time.
 */
package app.overlay.cards;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Card;

import app.capture.CardAvailabilityTracker;
import app.capture.ElixirTimer;
import app.capture.OverlayController;
import app.capture.OverlayViews;
import app.util.EncryptedStore;

import java.util.List;

public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView mirroredImageView;
    public ImageView imageView;

    public CardViewHolder(View view, boolean cyclingCards) {
        super(view);

        this.mirroredImageView = view.findViewById(R.id.mirroredImage);
        this.imageView = view.findViewById(R.id.image);

        // Only card cycling makes cards clickable.
        if (cyclingCards) {
            this.imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast needs the tile to have been inflated with the OverlayService as its context;
        // any other context throws here.
        OverlayService service = (OverlayService) view.getContext();

        int cardValue = Integer.parseInt(view.getTag().toString());
        CardAvailabilityTracker cardTracker = service.capture.cardTracker;

        int i;
        // When no card has that id, the linear search leaves i equal to cards.size(), which the
        // check below treats as not found.
        for (i = 0; i < cardTracker.cards.size(); i++) {
            if (cardTracker.cards.get(i).id == cardValue) {
                break;
            }
        }

        // A click on a card that can't be played leaves the hand untouched
        boolean played = true;
        if (i < cardTracker.cards.size()) {
            // In mirror mode a card is playable when its elixir is nonzero, and no elixir is
            // charged. Otherwise the card's available flag decides, and its cost is subtracted.
            if (cardTracker.mirrorActive) {
                if (cardTracker.cards.get(i).elixir == 0) {
                    played = false;
                }
            } else {
                if (!cardTracker.cards.get(i).available) {
                    played = false;
                } else {
                    OverlayController owner = cardTracker.owner;
                    int elixir = cardTracker.cards.get(i).elixir;
                    ElixirTimer timer = owner.timers;
                    // The compound assignment stores the new total on the timer and also yields
                    // it. For example, 7 elixir minus a cost of 4 leaves 3, which is passed to the
                    // timer's callback.
                    int remaining = timer.elixir -= elixir;
                    timer.callback.updateCounter(remaining);
                }
            }

            if (played) {
                // The played card goes to the back of otherCards, so otherCards keeps play order.
                // The removal from the hand is then reported with a negated index.
                cardTracker.otherCards.add(cardTracker.cards.get(i));
                cardTracker.cards.remove(i);
                cardTracker.owner.notifyCardChange(-i);
            }
        } else {
            // An unknown id resets i to 0 while played stays true, so the refill and the
            // special-card steps below still run.
            i = 0;
        }

        if (played) {
            // Only a hand of exactly three triggers a refill, and otherCards must then hold at
            // least one card. The oldest card fills the slot just emptied; for example, playing
            // index 2 of 4 puts the next card back at index 2.
            if (cardTracker.cards.size() == 3) {
                cardTracker.cards.add(i, cardTracker.otherCards.get(0));
                cardTracker.owner.notifyCardChange(0);
                cardTracker.otherCards.remove(0);
            }

            // When the deck has a mirror card, the hand position that indexOfCard gives for
            // mirrorValue (-1 when absent) copies the last entry of otherCards. Its cost becomes
            // that card's elixir plus one, so a 4-elixir card gives 5, and it shows that card's
            // image.
            if (cardTracker.deck.mirrorFlag) {
                i = cardTracker.indexOfCard(cardTracker.mirrorValue);

                if (i != -1) {
                    Card from = cardTracker.cards.get(i);
                    Card mirror = cardTracker.otherCards.get(cardTracker.otherCards.size() - 1);

                    from.elixir = mirror.elixir + 1;
                    from.mirroredImage = mirror.image;

                    cardTracker.cards.set(i, from);
                    cardTracker.owner.notifyCardChange(i);
                }
            }

            if (cardTracker.deck.elixirCollectorFlag) {
                // The collector's cost is restored from the stored card list at most once, because
                // collectorActive is set after the first restore.
                if (!cardTracker.collectorActive) {
                    i = cardTracker.indexOfCard(cardTracker.elixirCollectorValue);

                    if (i != -1) {
                        List<Card> cards = EncryptedStore.getInstance(cardTracker.owner.service).getCards();
                        // If no stored card matches the collector id, this blank Card replaces the
                        // hand slot.
                        Card card = new Card();
                        for (Card cardObj : cards) {
                            if (cardObj.id == cardTracker.elixirCollectorValue) {
                                // The hand's own Card object is reused, and only its elixir is
                                // overwritten with the stored value.
                                card = cardTracker.cards.get(i);
                                card.elixir = cardObj.elixir;
                                break;
                            }
                        }

                        cardTracker.cards.set(i, card);
                        cardTracker.owner.notifyCardChange(i);
                        cardTracker.collectorActive = true;
                    }
                }
            }

            // Availability is only recomputed after a play, so a rejected click goes straight to
            // the layout step.
            cardTracker.updateCardAvailability();
        }

        OverlayViews overlayWindow = service.overlayWindow;
        // This runs only while visible is true and then clears it. Each window is centred
        // horizontally on values.width and vertically on the card row; addView uses statusParams
        // and cardsLabelView uses addParams. For example, values.y 100, height 80 and a 120-tall
        // view give y = 100 - 20 = 80.
        if (overlayWindow.visible && cardTracker.cards.size() == 4) {
            overlayWindow.statusParams.x = overlayWindow.values.width - (overlayWindow.addView.getWidth() / 2);
            overlayWindow.addParams.x = overlayWindow.values.width - (overlayWindow.cardsLabelView.getWidth() / 2);

            overlayWindow.statusParams.y = overlayWindow.values.y - ((overlayWindow.addView.getHeight() - overlayWindow.values.height) / 2);
            overlayWindow.addParams.y = overlayWindow.values.y - ((overlayWindow.cardsLabelView.getHeight() - overlayWindow.values.height) / 2);

            // Layout updates are sent only for attached windows; for a detached view, only its
            // params object changes.
            if (overlayWindow.addView.isAttachedToWindow()) {
                overlayWindow.windowManager.updateViewLayout(overlayWindow.addView, overlayWindow.statusParams);
            }

            if (overlayWindow.cardsLabelView.isAttachedToWindow()) {
                overlayWindow.windowManager.updateViewLayout(overlayWindow.cardsLabelView, overlayWindow.addParams);
            }

            overlayWindow.visible = false;
        }
    }
}
