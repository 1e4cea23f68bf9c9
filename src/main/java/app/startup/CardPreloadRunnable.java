/*
 * Runnable that fills Glide's disk cache with every card image, one after another, on whichever
 * thread runs it. Each download uses DATA caching, so the fetched source bytes are stored. The
 * call blocks on each future until that image finishes before it starts the next one.
 */
package app.startup;

import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Card;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class CardPreloadRunnable implements Runnable {
    public final SetupManager setup;
    public final List<Card> cards;

    public CardPreloadRunnable(SetupManager setup, List<Card> cards) {
        this.setup = setup;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Downloads every card image into the cache, waiting for each one
        for (Card card : cards) {
            try {
                MainActivity activity = setup.activity;
                // The activity is read again for each card; if it has become null the check
                // throws, and the catch moves on to the next card.
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requests = Glide.with(activity);
                RequestBuilder<File> request = requests.downloadOnly().diskCacheStrategy(DiskCacheStrategy.DATA).load(card.image);
                // Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL, which asks for
                // the full-size source.
                FutureTarget<File> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                // Glide refuses this blocking get on the main thread, and such a failure would be
                // swallowed by the catch like any other error.
                target.get();
            } catch (Exception ignored) { }
        }
    }
}
