/*
 * Holds a settings row with a label, a switch and an info button, and turns taps on them into
 * calls on the hosting SettingsActivity. Flipping the switch or tapping the row reports the new
 * value through onSettingChanged. The info button shows a tip chosen by the option's settingType.
 * The Option passed in at creation supplies the current value and the enabled flag for these
 * decisions.
 */
package app.settings.list;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.R;
import brackets.elixircounter.settings.screens.SettingsActivity;
import brackets.elixircounter.shared.objects.Option;

import app.util.AppUtils;
import app.util.TouchAreaExpander;

public class SwitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SettingsActivity activity;

    public Option option;

    public ConstraintLayout constraintLayout;

    public TextView textView;

    public Button button;

    public SwitchCompat switchCompat;

    public SwitchViewHolder(@NonNull View itemView, Option option) {
        super(itemView);
        // The row must be inflated with a SettingsActivity context; any other context makes this
        // cast throw ClassCastException.
        activity = (SettingsActivity) itemView.getContext();
        this.option = option;
        constraintLayout = itemView.findViewById(R.id.constraintLayout);
        textView = itemView.findViewById(R.id.textView);
        button = itemView.findViewById(R.id.button);
        switchCompat = itemView.findViewById(R.id.switchCompat);
        constraintLayout.setOnClickListener(this);
        button.setOnClickListener(this);
        switchCompat.setOnCheckedChangeListener(this);
        View parent = (View) button.getParent();
        // Deferred with post so the expander runs later on the UI thread, after the parent has had
        // a chance to lay out its children.
        parent.post(new TouchAreaExpander(button, parent));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real change is reported. Binding setChecked(true) while option.setting is true
        // does nothing, while the user flipping the switch to false calls onSettingChanged(type,
        // false).
        if (isChecked != option.setting) {
            activity.onSettingChanged(option.settingType, isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.constraintLayout) {
            // A disabled option ignores row taps. The value sent is the inverse of the stored
            // setting, not of the switch's current state.
            if (option.enabled) {
                activity.onSettingChanged(option.settingType, !option.setting);
            }
        } else {
            String text;
            if (view.getId() == R.id.button) {
                switch (option.settingType) {
                    case ELIXIR_COUNTER_MODE:
                        text = activity.getString(R.string.elixir_counter_mode_tip);
                        break;
                    case ALWAYS_SHOW_MANUAL_ELIXIR_BUTTON:
                        text = activity.getString(R.string.always_show_manual_elixir_button_tip);
                        break;
                    case ALLOW_CYCLING_CARDS:
                        text = activity.getString(R.string.allow_cycling_cards_tip);
                        break;
                    case SUPPORT_DIFFERENT_BATTLE_MODES:
                        text = activity.getString(R.string.support_different_battle_modes_tip);
                        break;
                    case SHOW_CONFIDENCE:
                        text = activity.getString(R.string.show_confidence_tip);
                        break;
                    case INVERT_LAYOUT:
                        text = activity.getString(R.string.invert_layout_tip);
                        break;
                    default:
                        // Types without a tip pass null to showTip.
                        text = null;
                        break;
                }
                AppUtils.showTip(activity, text);
            }
        }
    }
}
