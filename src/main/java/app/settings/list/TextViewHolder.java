/*
 * Handles taps on the text-only settings rows: sending feedback by email, replacing the settings
 * with a new Setting, and copying the stored id to the clipboard. The row's settingType, fixed
 * when the holder is created, picks the action. Reset writes through the activity's configStore,
 * then rebuilds the option list and refreshes the adapter.
 */
package app.settings.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.R;
import brackets.elixircounter.settings.screens.SettingsActivity;
import brackets.elixircounter.shared.objects.Setting;

import app.model.SettingKey;
import app.util.AppUtils;
import app.util.EncryptedStore;

public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public SettingsActivity activity;

    public SettingKey settingType;

    public ConstraintLayout constraintLayout;

    public TextView textView;

    public TextViewHolder(@NonNull View itemView, SettingKey settingType) {
        super(itemView);
        activity = (SettingsActivity) itemView.getContext();
        this.settingType = settingType;
        constraintLayout = itemView.findViewById(R.id.constraintLayout);
        textView = itemView.findViewById(R.id.textView);
        constraintLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id;
        Setting currentSetting;
        switch (settingType) {
            default:
                // Any type without an action, such as VERSION, returns here and does nothing on
                // tap.
                return;
            case SEND_A_FEEDBACK:
                id = R.string.send_email;
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The chooser lets the user pick the sending app. EXTRA_EMAIL takes an array, here
                // holding the single address from R.string.email.
                intent.setType("plain/text");
                String[] email = new String[]{activity.getString(R.string.email)};
                intent.putExtra(Intent.EXTRA_EMAIL, email);
                activity.startActivity(Intent.createChooser(intent, activity.getString(id)));
                break;
            case RESET_SETTINGS:
                currentSetting = new Setting();
                activity.settings = currentSetting;
                // The new Setting is assigned to the activity and stored first. Only then is the
                // option list rebuilt and the adapter told to rebind every row.
                activity.configStore.saveSetting(currentSetting);
                activity.populateOptions();
                activity.optionsAdapter.notifyDataSetChanged();
                // Drops the static cached Setting so it no longer holds the value from before the
                // reset.
                EncryptedStore.cachedSetting = null;
                break;
            case ID:
                id = R.string.copied;
                ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label comes from SettingKey.ID, and the copied text is the id held in
                // EncryptedStore.statics.
                ClipData clipData = ClipData.newPlainText(String.valueOf(SettingKey.ID), EncryptedStore.statics.id);
                manager.setPrimaryClip(clipData);
                AppUtils.showToast(activity, activity.getString(id));
                break;
        }
    }
}
