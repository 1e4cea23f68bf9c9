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
        parent.post(new TouchAreaExpander(button, parent));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked != option.setting) {
            activity.onSettingChanged(option.settingType, isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.constraintLayout) {
            if (option.enabled) {
                activity.onSettingChanged(option.settingType, !option.setting);
            }
        } else {
            String text;
            if (view.getId() == R.id.button) {
                switch (option.settingType.ordinal()) {
                    case 0:
                        text = activity.getString(R.string.elixir_counter_mode_tip);
                        break;
                    case 1:
                        text = activity.getString(R.string.always_show_manual_elixir_button_tip);
                        break;
                    case 2:
                        text = activity.getString(R.string.allow_cycling_cards_tip);
                        break;
                    case 3:
                        text = activity.getString(R.string.support_different_battle_modes_tip);
                        break;
                    case 4:
                        text = activity.getString(R.string.show_confidence_tip);
                        break;
                    case 5:
                        text = activity.getString(R.string.invert_layout_tip);
                        break;
                    default:
                        text = null;
                        break;
                }
                AppUtils.showTip(activity, text);
            }
        }
    }
}
