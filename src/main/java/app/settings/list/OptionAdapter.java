/*
 * Backs the settings RecyclerView with a list of Option objects, choosing a plain text row or a
 * switch row for each option by its settingType. Because getItemViewType returns the position,
 * onCreateViewHolder can find the option for a new holder from the view type alone. The switch
 * holder keeps that Option for its own tap handling, and onBindViewHolder writes the current text,
 * checked state and enabled state into each holder.
 */
package app.settings.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Option;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Option> options;

    public OptionAdapter(List<Option> options) {
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The view type is the position of the option
        Option option = options.get(viewType);
        switch (option.settingType) {
            case ID:
            case RESET_SETTINGS:
            case VERSION:
            case SEND_A_FEEDBACK:
                // These four types have no switch. The same four cases must appear in
                // onBindViewHolder, since the casts there rely on this split.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                return new TextViewHolder(view, option.settingType);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
                return new SwitchViewHolder(view, option);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Option option = options.get(position);
        switch (option.settingType) {
            case ID:
            case RESET_SETTINGS:
            case VERSION:
            case SEND_A_FEEDBACK:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                String text = option.text;
                TextView textView = textViewHolder.textView;
                textView.setText(text);
                break;
            default:
                SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
                String text1 = option.text;
                boolean setting = option.setting;
                boolean enabled = option.enabled;
                TextView textView1 = switchViewHolder.textView;
                textView1.setText(text1);
                SwitchCompat switchCompat = switchViewHolder.switchCompat;
                // setChecked fires SwitchViewHolder.onCheckedChanged, which ignores a value equal
                // to option.setting, so binding does not report a change back to the activity.
                switchCompat.setChecked(setting);
                SwitchCompat switchCompat1 = switchViewHolder.switchCompat;
                switchCompat1.setEnabled(enabled);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so a holder is only reused for the same position;
        // position 3's holder, for example, never shows position 4.
        return position;
    }

}
