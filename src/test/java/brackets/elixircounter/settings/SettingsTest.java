/*
 * Robolectric tests for the settings list. They check that the rows appear in a fixed order of ten
 * and that switching one setting turns on, turns off, enables or disables the settings tied to it.
 * They also check that stored values come back on a fresh screen and that the action rows reset,
 * copy the id, start a feedback chooser and show a tips dialog. Each test gets a new Statics with
 * the id "user-42" and a freshly opened screen.
 */
package brackets.elixircounter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.model.SettingKey;
import app.settings.list.SwitchViewHolder;
import app.settings.list.TextViewHolder;
import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.R;
import brackets.elixircounter.settings.screens.SettingsActivity;
import brackets.elixircounter.shared.objects.Option;
import brackets.elixircounter.shared.objects.Statics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        EncryptedStore.statics = new Statics();
        // The id is set before the screen opens, so row 9 reads "ID: user-42" and the copy row
        // puts that text on the clipboard.
        EncryptedStore.statics.id = "user-42";
        activity = open();
    }

    static SettingsActivity open() throws InterruptedException {
        // The cached setting is cleared before each build, so a screen opened later does not start
        // from the object an earlier screen left there.
        EncryptedStore.cachedSetting = null;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.run(200);
        return activity;
    }

    static void tapRow(SettingsActivity activity, int row) throws InterruptedException {
        // RecyclerView only binds rows near the visible area, and findViewHolderForAdapterPosition
        // gives null for an unbound row, so every row is scrolled to before it is used.
        activity.recyclerView.scrollToPosition(row);
        Host.run(200);
        // The click goes to the row's constraintLayout, not to itemView itself.
        activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.constraintLayout).performClick();
        Host.run(200);
    }

    static boolean on(SettingsActivity activity, SettingKey key) {
        // The row is found through indexOfOption, so the helper follows the key rather than a
        // fixed position.
        return activity.options.get(activity.indexOfOption(key)).setting;
    }

    @Test
    public void aTappedSettingTurnsOnWithWhatItNeedsAndIsReadBackLater() throws Exception {
        // Row indexes used below come from this order: 0 counter mode, 1 manual button, 2 cycling,
        // 5 invert layout, 6 feedback, 7 reset, 8 version, 9 id.
        String[] rows = {"Elixir counter mode", "Always show manual elixir button", "Allow cycling cards", "Support different battle modes",
                "Show confidence", "Invert layout", "Send a feedback", "Reset settings", "Version 1.0", "ID: user-42"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], activity.options.get(i).text);
        }
        // Invert layout starts disabled and only becomes enabled once a setting tied to it is on.
        assertFalse(activity.options.get(5).enabled);

        tapRow(activity, 1);
        SwitchViewHolder manual = (SwitchViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        assertTrue(manual.switchCompat.isChecked());
        // Turning on the manual button also turns on counter mode and card cycling, and that
        // enables invert layout.
        assertTrue(on(activity, SettingKey.ELIXIR_COUNTER_MODE) && on(activity, SettingKey.ALLOW_CYCLING_CARDS));
        assertTrue(activity.options.get(5).enabled);

        // The screen reopened here must show all three values from the store, including the
        // checked switch in row 0.
        SettingsActivity again = open();
        assertTrue(on(again, SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON) && on(again, SettingKey.ELIXIR_COUNTER_MODE) && on(again, SettingKey.ALLOW_CYCLING_CARDS));
        assertTrue(((SwitchViewHolder) again.recyclerView.findViewHolderForAdapterPosition(0)).switchCompat.isChecked());
    }

    @Test
    public void dependentSettingsFollowTheRules() throws Exception {
        activity.onSettingChanged(SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, true);
        assertTrue(activity.options.get(5).enabled);
        activity.onSettingChanged(SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, true);
        activity.onSettingChanged(SettingKey.INVERT_LAYOUT, true);
        assertTrue(on(activity, SettingKey.ELIXIR_COUNTER_MODE) && on(activity, SettingKey.ALLOW_CYCLING_CARDS));

        // Turning card cycling off turns off counter mode, the manual button, battle modes and
        // invert layout as well.
        activity.onSettingChanged(SettingKey.ALLOW_CYCLING_CARDS, false);
        for (SettingKey key : new SettingKey[]{SettingKey.ELIXIR_COUNTER_MODE, SettingKey.ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON, SettingKey.SUPPORT_DIFFERENT_BATTLE_MODES, SettingKey.INVERT_LAYOUT}) {
            assertFalse(key.toString(), on(activity, key));
        }
        Option invert = activity.options.get(5);
        assertFalse(invert.enabled);
        // Tapping a disabled row leaves its setting off.
        tapRow(activity, 5);
        assertFalse(invert.setting);

        // Show confidence alone is enough to enable invert layout again.
        activity.onSettingChanged(SettingKey.SHOW_CONFIDENCE, true);
        assertTrue(invert.enabled);
        activity.onSettingChanged(SettingKey.ELIXIR_COUNTER_MODE, true);
        // Turning counter mode off does not reach back: cycling stays on, invert stays enabled,
        // and the stored elixirCounterMode is false.
        activity.onSettingChanged(SettingKey.ELIXIR_COUNTER_MODE, false);
        assertTrue(on(activity, SettingKey.ALLOW_CYCLING_CARDS));
        assertTrue(invert.enabled);
        assertFalse(EncryptedStore.getSetting(activity).elixirCounterMode);
    }

    @Test
    public void actionRowsResetCopyTheIdWriteAFeedbackAndShowTips() throws Exception {
        activity.onSettingChanged(SettingKey.SHOW_CONFIDENCE, true);
        // The reset row turns show confidence off both on screen and in the store, which the newly
        // opened screen reads back.
        tapRow(activity, 7);
        assertFalse(on(activity, SettingKey.SHOW_CONFIDENCE));
        assertFalse(open().settings.showConfidence);

        tapRow(activity, 9);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("user-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());

        tapRow(activity, 6);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Row 8, the version, is bound as a plain text row rather than a switch.
        activity.recyclerView.scrollToPosition(8);
        Host.run(200);
        assertTrue(activity.recyclerView.findViewHolderForAdapterPosition(8) instanceof TextViewHolder);

        activity.recyclerView.scrollToPosition(2);
        Host.run(200);
        // Row 2's own button, not the row, opens the tips dialog for card cycling.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button).performClick();
        Host.run(200);
        assertNotNull(activity.getSupportFragmentManager().getFragments());
        assertTrue(Host.screen(activity).contains("Tap a card when the opponent plays it"));
    }
}
