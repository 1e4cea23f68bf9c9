/*
 * Reads a token count through client and can change it: applyReward registers a listener on
 * client.d(tokenType).d(id) whose callback adds the configured amount for the adjustment, passes
 * the result to f on the same chain and reports it to the context's onTick. The context must
 * implement TickListener and ErrorHandler.
 */
package app.capture;

import android.content.Context;

import app.callback.ErrorHandler;
import app.model.ElixirAdjustment;
import app.remote.TickListener;
import app.util.EncryptedStore;

import brackets.elixircounter.R;

public class RewardManager {
    public final String tokenType;
    public d.d.e.n.e_2 client;

    public RewardManager(Context context) {
        // The key depends on the app-mode boolean resource.
        tokenType = context.getResources().getBoolean(R.bool.elixir_counter_app_mode) ? context.getResources().getString(R.string.tokens) : context.getResources().getString(R.string.google_tokens);
        client = d.d.e.n.h_2.a().b();
    }

    public void applyReward(Context context, ElixirAdjustment adjustment) {
        d.d.e.n.o listener = new d.d.e.n.o() {
            @Override
            public void b(d.d.e.n.b_2 data) {
                // A missing value counts as 0; a present one must be a Long or the cast throws.
                int value = data.a() != null ? ((Long) data.a()).intValue() : 0;

                // KEEP_AS_IS skips both the adjustment and the f call, so the count is only read
                // and reported.
                if (adjustment != ElixirAdjustment.KEEP_AS_IS) {
                    switch (adjustment) {
                        case DECREASE:
                            value += EncryptedStore.statics.decreaseValue;
                            break;
                        case INCREASE:
                            value += EncryptedStore.statics.increaseValue;
                            break;
                        case REWARD:
                            value += EncryptedStore.statics.rewardValue;
                            break;
                        default:
                            break;
                    }

                    client.d(tokenType).d(EncryptedStore.statics.id).f(value);
                }

                // A null context skips onTick, but the error callback casts context without a null
                // check.
                if (context != null) ((TickListener) context).onTick(value);
            }

            @Override
            public void a(d.d.e.n.c_2 error) {
                ((ErrorHandler) context).reportError(error.b(), context.getString(R.string.error), false);
            }
        };

        client.d(tokenType).d(EncryptedStore.statics.id).b(listener);
    }
}
