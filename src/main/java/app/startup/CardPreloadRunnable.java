package app.startup;

import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Card;

import d.c.a.k.t.k;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Fills the image cache with every card image ahead of use.
 */
public final class CardPreloadRunnable implements Runnable {
    public final SetupManager setup;
    public final List cards;

    public CardPreloadRunnable(SetupManager setup, List cards) {
        this.setup = setup;
        this.cards = cards;
    }

    @Override
    public final void run() {
        SetupManager setup = this.setup;
        List cards = this.cards;

        // Downloads every card image into the cache, waiting for each one
        for (Card card : (List<Card>) cards) {
            try {
                MainActivity activity = setup.activity;
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                d.c.a.g_2 requests = d.c.a.b_2.b(activity).i.c(activity);
                d.c.a.f_2 request = (d.c.a.f_2) requests.d(File.class).a(d.c.a.g_2.p).d(k.b);
                request.I = card.image;
                request.L = true;
                // Integer.MIN_VALUE for both sides asks for the original size.
                d.c.a.o.d_2 target = new d.c.a.o.d_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
                request.s(target, target, request, d.c.a.q.e_2.b);
                // get() blocks until the image is loaded, so this must run off the main thread; a
                // failing card is skipped and the loop goes on.
                target.get();
            } catch (Exception ignored) { }
        }
    }
}
