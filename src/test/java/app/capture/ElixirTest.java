package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.cards.CardViewHolder;
import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Card;
import brackets.elixircounter.shared.objects.Mode;
import brackets.elixircounter.shared.objects.Setting;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElixirTest {
    OverlayService service;
    OverlayController controller;
    CardAvailabilityTracker tracker;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Host.home();
        EncryptedStore store = EncryptedStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        Setting setting = new Setting();
        setting.elixirCounterMode = true;
        setting.allowCyclingCards = true;
        setting.supportDifferentBattleModes = true;
        store.saveSetting(setting);
        // The cached setting is cleared so the setting saved above is the one read.
        EncryptedStore.cachedSetting = null;
        // Both modes last 180 s at one tick per 1000 ms. Fast's tiers step up only in the third
        // minute; Twice adds 2 and doubles from the start.
        Mode fast = new Gson().fromJson("{name:'Fast',duration:180000,rate:1000,start:5,plus:0,tiers:[1,1,2]}", Mode.class);
        Mode twice = new Gson().fromJson("{name:'Twice',duration:180000,rate:1000,start:5,plus:2,tiers:[2,2,2]}", Mode.class);
        // The modes are stored before the overlay opens, so the mode button cycles through exactly
        // these two.
        store.editor.putString(store.modesKey, new Gson().toJson(Arrays.asList(fast, twice))).commit();
        service = Host.overlay();
        controller = service.capture;
        tracker = controller.cardTracker;
    }

    /** The opponent is recognised as the API's table knows them; the deck comes as loadDeck gets it. */
    void battle(String clan, String player, int badge) throws InterruptedException {
        // Stands in for the capture that would have set the start time.
        controller.captureStartTime = System.currentTimeMillis();
        controller.info.clanName = clan;
        controller.info.memberName = player;
        controller.info.badgeId = badge;
        controller.loadDeck();
        Host.run(500);
    }

    void play(int cardId) throws InterruptedException {
        int position = tracker.indexOfCard(cardId);
        // The tap goes through the holder of the card's image, as a user's tap on the card would.
        View image = controller.service.overlayWindow.cardList.findViewHolderForAdapterPosition(position).itemView.findViewById(brackets.elixircounter.R.id.image);
        ((CardViewHolder) controller.service.overlayWindow.cardList.findContainingViewHolder(image)).onClick(image);
        Host.run(100);
    }

    void elixir(int count) {
        // Availability is recomputed after elixir is set, so play() sees the new amount.
        controller.timers.elixir = count;
        tracker.updateCardAvailability();
    }

    static int[] ids(List<Card> cards) {
        return cards.stream().mapToInt(card -> card.id).toArray();
    }

    @Test
    public void elixirRisesOnTheClockAndAPlayedCardCostsAndCycles() throws Exception {
        battle("NIGHT OWLS", "LUCKY STAR", 3);
        assertTrue(service.overlayWindow.cardsView.isAttachedToWindow());
        assertTrue(service.overlayWindow.confidenceText.getText().length() > 0);
        int before = controller.timers.elixir;
        Host.run(2600);
        assertTrue(controller.timers.elixir >= before + 2);
        assertEquals(String.valueOf(controller.timers.elixir), service.overlayWindow.statusText.getText().toString());

        // The clock is stopped so that elixir changes below come only from plays.
        controller.timers.stop();
        elixir(10);
        for (int id : new int[]{2, 1, 5}) {
            play(id);
        }
        // Cards 2, 1 and 5 cost 5, 3 and 1, leaving 1 of 10.
        assertEquals(10 - 5 - 3 - 1, controller.timers.elixir);
        elixir(10);
        play(8);
        // After four plays, cards 2, 1, 5 and 8 have cycled out, and the hand holds 3, 4, 6 and 7.
        assertTrue(Arrays.equals(new int[]{3, 4, 6, 7}, ids(tracker.cards)));
        elixir(10);
        play(3);
        // Playing 3 brings back 2, the first card that cycled out.
        assertTrue(Arrays.equals(new int[]{2, 4, 6, 7}, ids(tracker.cards)));
        assertTrue(Arrays.equals(new int[]{1, 5, 8, 3}, ids(tracker.otherCards)));

        // Card 4 cannot be played with 2 elixir: nothing is spent and the hand keeps four cards.
        elixir(2);
        play(4);
        assertEquals(2, controller.timers.elixir);
        assertEquals(4, tracker.cards.size());
    }

    @Test
    public void mirrorCostsOneMoreThanTheLastCardAndTheCollectorGetsItsCostBack() throws Exception {
        battle("RIVER FOLK", "IRON WALL", 2);
        Card mirror = tracker.cards.get(tracker.indexOfCard(tracker.mirrorValue));
        Card collector = tracker.cards.get(tracker.indexOfCard(tracker.elixirCollectorValue));
        assertEquals(0, collector.elixir);
        assertTrue(service.overlayWindow.addView.isAttachedToWindow());
        int elixir = controller.timers.elixir;
        service.overlayWindow.addButton.performClick();
        // The add button adds one elixir, capped at 10.
        assertEquals(Math.min(10, elixir + 1), controller.timers.elixir);

        controller.timers.stop();
        elixir(10);
        // After card 11 is played, the mirror costs one more than card 11, and the collector's
        // cost is no longer 0.
        play(11);
        assertEquals(5, mirror.elixir);
        assertNotNull(mirror.mirroredImage);
        assertEquals(6, collector.elixir);
        assertTrue(tracker.collectorActive);

        // The mirror shows its image; once played, the ordinary card bound in its place shows none.
        RecyclerView cardList = service.overlayWindow.cardList;
        assertNotNull(((CardViewHolder) cardList.findViewHolderForAdapterPosition(0)).mirroredImageView.getDrawable());
        play(9);
        for (int i = 0; i < cardList.getChildCount(); i++) {
            assertNull(((CardViewHolder) cardList.getChildViewHolder(cardList.getChildAt(i))).mirroredImageView.getDrawable());
        }
    }

    @Test
    public void theModeButtonSwitchesModesAndATickThatCrossesAMinuteRunsPartlyAtTheNextRate() throws Exception {
        ElixirTimer timers = controller.timers;
        assertEquals("Fast", service.overlayWindow.stopButton.getText().toString());
        service.overlayWindow.stopButton.performClick();
        assertEquals("Twice", timers.mode.name);
        assertEquals("Twice", service.overlayWindow.stopButton.getText().toString());
        service.overlayWindow.stopButton.performClick();
        assertEquals("Fast", timers.mode.name);

        timers.elixir = 0;
        // A fresh Timer for scheduleNextTick to schedule on.
        timers.rateTimer = new Timer();
        long start = System.currentTimeMillis();
        // Puts the battle 200 ms before the 120 s mark, where the Fast tiers go from 1 to 2.
        timers.battleStart = start - 119_800;
        timers.scheduleNextTick();
        // The tick was scheduled at the rate in force now, 1000 ms.
        assertEquals(1000, timers.tickDelay);
        // Polls for at most 3 s, so a tick that never comes fails the check below instead of
        // hanging the test.
        while (timers.elixir == 0 && System.currentTimeMillis() - start < 3000) {
            Thread.sleep(10);
        }
        // 200 ms at one elixir a second, then the rest at two: 600 ms, not 1000.
        assertTrue(System.currentTimeMillis() - start < 950);
        Thread.sleep(50);
        // The next tick after the boundary is at the doubled rate: 1000 / 2 = 500 ms.
        assertEquals(500, timers.tickDelay);
        timers.stop();
    }
}
