/*
 * Drives one capture-and-lookup cycle for the card overlay. captureScreen(true) resets the
 * per-cycle flags and start time, then mirrors the screen through the shared MediaProjection into
 * an ImageReader whose frames go to a ScreenImageListener. loadDeck encrypts the collected Info,
 * sends it with getDeck, decrypts the reply into a Deck and resolves its ids against the stored
 * cards. startOverlay then arms the ElixirTimer and shows the card layers. ElixirTimer,
 * CardAvailabilityTracker and ImageTextProcessor each receive this controller at construction, and
 * its public fields (deck, info, flags, timestamps) are the state they share.
 */
package app.capture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CloseAction;
import app.model.OverlayAction;
import app.overlay.actions.ElixirTextRunnable;
import app.overlay.actions.ScrollRunnable;
import app.overlay.cards.CardAdapter;
import app.util.AppUtils;
import app.util.EncryptedStore;
import app.util.RsaCipher;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Card;
import brackets.elixircounter.shared.objects.Deck;
import brackets.elixircounter.shared.objects.Device;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Info;
import brackets.elixircounter.shared.objects.Setting;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import javax.crypto.Cipher;

public class OverlayController {
    public final OverlayService service;
    public final int mirrorCardId;
    public final int elixirCollectorCardId;
    /**
     * Set by captureScreen(true); startOverlay subtracts it from the current time to get the
     * milliseconds elapsed since the capture began.
     */
    public long captureStartTime;
    public long lastCaptureTime;
    public EncryptedStore storage;
    public Device device;
    public Info info;
    public RsaCipher cipher;
    public Dimensions dimensions;
    public Deck deck;
    public CardAvailabilityTracker cardTracker;
    public ElixirTimer timers;
    public ImageTextProcessor textProcessor;
    public Bitmap topBitmap;
    public Bitmap middleBitmap;
    public Bitmap bottomBitmap;
    public Bitmap elixirBitmap;
    public Bitmap cardsBitmap;
    public Bitmap buttonsBitmap;
    public Bitmap progressBitmap;
    public Call<String> request;
    /**
     * cancelled and loading gate loadDeck, and timersStarted makes startOverlay run at most once;
     * only captureScreen(true) clears them, so one cycle sends at most one deck request.
     */
    public boolean cancelled;
    public boolean loading;
    public boolean timersStarted;

    public OverlayController(OverlayService service) {
        this.service = service;
        this.textProcessor = new ImageTextProcessor(this);
        this.timers = new ElixirTimer(this);
        this.cardTracker = new CardAvailabilityTracker(this);
        this.storage = EncryptedStore.getInstance(service);
        this.cipher = new RsaCipher(service);
        // device supplies the real screen width, height and density that captureScreen uses for
        // the ImageReader and the virtual display.
        dimensions = storage.getDimensions();
        device = dimensions.device;
        info = new Info();
        Resources res = service.getResources();
        // Resource ids of two special cards; loadDeck compares each matched card against them to
        // set the deck's mirror and collector flags.
        mirrorCardId = res.getInteger(R.integer.mirror);
        elixirCollectorCardId = res.getInteger(R.integer.elixir_collector);
    }

    /**
     * PNG is lossless, so the quality argument has no effect; Base64 DEFAULT wraps the output with
     * line breaks.
     */
    public final String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public void loadDeck() {
        // Returns early when the cycle is cancelled, a request is already in flight, or Info is
        // not yet complete.
        if (cancelled || loading || info.isNotComplete())
            return;

        loading = true;

        // When card dimensions already exist the projection is stopped before the request, so a
        // later captureScreen takes its error path.
        if (hasCards())
            stopProjection();

        // A badgeId of 0 is reported as no deck without a network call; loading stays true, so
        // later calls in this cycle do nothing.
        if (info.badgeId == 0)
            showError(new Exception("No badge"), service.getString(R.string.no_deck));
        else {
            // Info goes out as encrypted JSON, and the reply body is decrypted by the same cipher
            // before parsing.
            String data = cipher.crypt(new Gson().toJson(info), Cipher.ENCRYPT_MODE);
            request = AppUtils.createApiService().getDeck(data);
            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String data = cipher.crypt(response.body(), Cipher.DECRYPT_MODE);
                    List<Card> cards = null;
                    // Gson returns null for a null or empty string, which leaves cards null and
                    // leads to the error branch.
                    deck = new Gson().fromJson(data, Deck.class);
                    if (deck != null && deck.ids != null && !deck.ids.isEmpty()) {
                        List<Card> allCards = storage.getCards();
                        cards = new ArrayList<>();
                        // Cards follow the order of deck.ids; each id takes the first stored card
                        // with that id, unknown ids are skipped and a repeated id adds the same
                        // card again. For ids [a, b] with only a stored, the list holds one card.
                        for (int id : deck.ids) {
                            for (Card card : allCards) {
                                if (id == card.id) {
                                    cards.add(card);

                                    if (card.id == mirrorCardId) {
                                        deck.mirrorFlag = true;
                                    }

                                    if (card.id == elixirCollectorCardId) {
                                        // The collector's cost is zeroed on the Card object
                                        // returned by storage.
                                        card.elixir = 0;
                                        deck.elixirCollectorFlag = true;
                                    }

                                    break;
                                }
                            }
                        }
                    }

                    // cards is non-null whenever deck.ids had any entry, even if none matched, so
                    // an empty list still starts the overlay; Info is reset only after
                    // startOverlay has run.
                    if (cards != null) {
                        deck.cards = cards;
                        OverlayController.startOverlay(OverlayController.this);
                        info.reset();
                    } else
                        showError(new Exception("No deck"), OverlayController.this.service.getString(R.string.no_deck));
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showError(new Exception(t), OverlayController.this.service.getString(R.string.no_deck));
                }
            });
        }
    }

    /**
     * Does nothing unless no timers are running, a deck has loaded and card dimensions exist.
     */
    public static void startOverlay(OverlayController controller) {
        if (!controller.timersStarted && controller.deck != null && controller.hasCards()) {
            controller.timersStarted = true;

            ElixirTimer timers = controller.timers;
            int start = (int) (System.currentTimeMillis() - controller.captureStartTime);

            timers.timer = new Timer();
            timers.rateTimer = new Timer();

            int nextDelay = timers.toMillis(timers.tierIndex);
            int offset = timers.toMillis(timers.firstTierMinutes) + nextDelay;
            // delay is the elapsed time plus a random 0 to 249 ms and is subtracted from the
            // scheduled delays below.
            int delay = new Random().nextInt(250) + start;

            // Counter-mode branch, taken when the mode's duration minus offset is under one tier:
            // elixir restarts at the mode's start value and ticks already inside the first tier
            // are applied at once.
            if (timers.counterMode && timers.mode.duration - offset < ElixirTimer.TIER_MILLIS) {
                timers.elixir = timers.mode.start;
                timers.tickDelay = timers.tierDelay(0);

                int initialDelay = timers.toMillis(timers.firstTierMinutes) - delay;
                int currentDelay = initialDelay;
                int nextTick;

                // Add the elixir ticks that fall before the end of the first minute
                while (true) {
                    // Ticks are counted forward from initialDelay; with currentDelay at
                    // TIER_MILLIS minus 1000 and tickDelay 2800, nextTick is TIER_MILLIS plus
                    // 1800, so the loop stops there.
                    nextTick = timers.tickDelay + currentDelay;
                    if (nextTick >= ElixirTimer.TIER_MILLIS)
                        break;
                    timers.increaseElixir();
                    currentDelay = nextTick;
                }

                // spare is how far the first unapplied tick lies past the boundary (1800 ms
                // above), so a TierTickTask on its own Timer fires then. Equality only happens
                // when no tick was applied and initialDelay was exactly TIER_MILLIS.
                if (currentDelay != ElixirTimer.TIER_MILLIS) {
                    int spare = nextTick - ElixirTimer.TIER_MILLIS;
                    Timer timer = new Timer();
                    timer.schedule(new TierTickTask(timers, initialDelay, spare), spare);
                } else
                    timers.scheduleTier(0, initialDelay);
            } else {
                // Here only a StopTimerTask is scheduled, at toMillis(tier count) - duration +
                // offset - delay; Timer.schedule throws IllegalArgumentException if that is
                // negative.
                int spare = offset - delay;
                int finalDelay = timers.toMillis(timers.mode.tiers.size()) - ((int) timers.mode.duration - spare);
                if (timers.timer != null)
                    timers.timer.schedule(new StopTimerTask(timers), finalDelay);
            }

            CardAvailabilityTracker cardTracker = controller.cardTracker;

            cardTracker.deck = controller.deck;
            cardTracker.cards = controller.deck.cards;
            cardTracker.otherCards = new ArrayList<>();
            cardTracker.collectorActive = false;

            float confidence = controller.deck.confidence;
            boolean collector = controller.deck.elixirCollectorFlag;
            List<Card> cards = cardTracker.cards;
            OverlayViews views = controller.service.overlayWindow;

            if (views.values == null) {
                views.values = views.appData.getDimensions().cards;
            }

            WindowManager.LayoutParams params = views.cardsListParams;

            params.gravity = Gravity.TOP;
            params.y = views.values.y;
            // Drops a trailing .0, so 85.0 shows as 85 while 85.5 is kept.
            String percentage = String.valueOf(confidence).replaceAll("\\.0$", "");

            views.confidenceText.setText(views.service.getString(R.string.percentage, percentage));
            views.cardAdapter = new CardAdapter(views.service, cards, views.setting.elixirCounterMode, views.setting.allowCyclingCards);
            views.cardList.setAdapter(views.cardAdapter);
            views.cardList.setLayoutManager(new LinearLayoutManager(views.service, LinearLayoutManager.HORIZONTAL, false));
            // Status and add layers get new params on every start, in opposite top corners
            // (swapped by invertLayout), 3 dp from the edge and just below the card row; for
            // values.y 100 and height 150 both sit at y 250.
            views.statusParams = views.createLayoutParams(views.wrapSize, views.wrapSize);
            views.addParams = views.createLayoutParams(views.wrapSize, views.wrapSize);
            views.statusParams.gravity = (!views.setting.invertLayout ? Gravity.START : Gravity.END) | Gravity.TOP;
            views.addParams.gravity = (!views.setting.invertLayout ? Gravity.END : Gravity.START) | Gravity.TOP;
            views.statusParams.x = views.addParams.x = AppUtils.dpToPx(views.service, 3);
            views.statusParams.y = views.addParams.y = views.values.y + views.values.height;
            views.visible = true;
            // showLayers adds views without checking, so these layers must be detached before this
            // point or WindowManager throws.
            views.hideLayers(OverlayAction.BUTTONS, OverlayAction.PROGRESS_BAR);
            views.showLayers(OverlayAction.CARDS);

            // The texts layer appears if either text is enabled; the disabled one is set GONE
            // inside it.
            if (views.setting.elixirCounterMode || views.setting.showConfidence) {
                if (!views.setting.elixirCounterMode)
                    views.statusText.setVisibility(View.GONE);

                if (!views.setting.showConfidence)
                    views.confidenceText.setVisibility(View.GONE);

                views.showLayers(OverlayAction.TEXTS);
            }

            if (views.setting.alwaysShowManualElixirButton || (views.setting.elixirCounterMode && collector))
                views.showLayers(OverlayAction.ADD);

            // This reads the tracker's own setting: counter mode computes availability
            // immediately, while cycling mode only marks the mirror active.
            Setting setting = cardTracker.setting;

            if (setting.elixirCounterMode)
                cardTracker.updateCardAvailability();
            else if (setting.allowCyclingCards)
                cardTracker.mirrorActive = true;
        }
    }

    public void captureScreen(boolean reset) {
        CloseAction state = CloseAction.NO_ACTION;

        // Without a projection the error task runs after 1.5 s and NO_ACTION is posted; new
        // Handler() needs a Looper on the calling thread.
        if (HomeActivity.mediaProjection == null) {
            new Handler().postDelayed(new MediaProjectionErrorTask(this), 1500);
            service.postState(state);
        } else {
            if (reset) {
                deck = null;
                captureStartTime = System.currentTimeMillis();
                loading = false;
                timersStarted = false;
                cancelled = false;
            }

            // maxImages 1 holds a single frame, so each image must be closed before the next can
            // be acquired.
            ImageReader reader = ImageReader.newInstance(device.realWidth, device.realHeight, PixelFormat.RGBA_8888, 1);

            try {
                // Any exception closes the reader and takes the same error path as a missing
                // projection.
                HomeActivity.mediaProjection.createVirtualDisplay("Screenshot", device.realWidth, device.realHeight, device.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY, reader.getSurface(), null, null);
            } catch (Exception e) {
                reader.close();
                new Handler().postDelayed(new MediaProjectionErrorTask(this), 1500);
                service.postState(state);
                return;
            }

            // A null handler delivers frames on the calling thread's Looper.
            reader.setOnImageAvailableListener(new ScreenImageListener(this, reset), null);
        }
    }

    public final boolean hasCards() {
        return dimensions.cards != null && !dimensions.cards.areCardsValuesEmpty();
    }

    /**
     * Reports only while Info is complete and then resets it, so a cycle's failure is reported
     * once before the buttons return.
     */
    public void showError(final Exception e, final String message) {
        if (!info.isNotComplete()) {
            service.reportError(e, message, true);
            info.reset();
            service.postState(CloseAction.SHOW_BUTTONS);
        }
    }

    public void notifyCardChange(int delta) {
        new Handler(service.getMainLooper()).post(new ScrollRunnable(service, delta));
    }

    /**
     * The text update is posted to the main thread, but availability is recomputed on the calling
     * thread right away.
     */
    public void updateCounter(int count) {
        service.bufferedCount = count;
        Handler handler = new Handler(service.getMainLooper());
        handler.post(new ElixirTextRunnable(service, count));
        cardTracker.updateCardAvailability();
    }

    /**
     * Clears the static projection shared with HomeActivity, so captureScreen takes its error path
     * until a new one is set.
     */
    public void stopProjection() {
        MediaProjection projection = HomeActivity.mediaProjection;
        if (projection != null) {
            projection.stop();
            HomeActivity.mediaProjection = null;
        }
    }
}
