package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.DialogArgument;
import app.model.MessageType;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.main.screens.MainActivity;

public class MessageDialog extends b.l.a.c_2 implements View.OnClickListener {
    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container);
        if (h == null) {
            d0(false, false);
            return view;
        }

        Dialog dialog = d0;
        TextView textView = view.findViewById(R.id.textView);
        ScrollView scrollView = view.findViewById(R.id.scrollView);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button neutralButton = view.findViewById(R.id.neutralButton);

        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.background_dialog);
        }

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);

        // The tag given to each button selects its action in onClick
        switch ((MessageType) h.getSerializable(DialogArgument.MESSAGE_TYPE.toString())) {
            case ERROR:
                textView.setText(x(R.string.error));

                setupButton(neutralButton, 3, x(R.string.ok));
                break;
            case NO_INTERNET:
                textView.setText(x(R.string.no_internet));

                setupButton(neutralButton, 2, x(R.string.ok));
                break;
            case EXIT:
                textView.setText(x(R.string.exit));

                setupButton(positiveButton, 4, x(R.string.yes));
                setupButton(negativeButton, 3, x(R.string.no));
                break;
            case TIP:
                textView.setText(h.getString(DialogArgument.TEXT.toString()));
                break;
            case TOKENS_LIMIT:
                textView.setText(x(R.string.tokens_limit));

                setupButton(neutralButton, 3, x(R.string.ok));
                break;
            case ASK_PERMISSION:
                textView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                setupButton(positiveButton, 1, x(R.string.ok));
                setupButton(negativeButton, 3, x(R.string.cancel));
                break;
            case MAINTENANCE:
                textView.setText(x(R.string.maintenance_break));

                setupButton(neutralButton, 2, x(R.string.ok));
                break;
            case OPTIONAL_UPDATE:
                textView.setText(x(R.string.optional_update));

                setupButton(positiveButton, 6, x(R.string.update_now));
                setupButton(negativeButton, 3, x(R.string.update_later));
                break;
            case MANDATORY_UPDATE:
                textView.setText(x(R.string.mandatory_update));

                setupButton(positiveButton, 6, x(R.string.update_now));
                setupButton(negativeButton, 2, x(R.string.close_the_app));
                break;
            case REOPEN:
                textView.setText(x(R.string.error));

                setupButton(positiveButton, 5, x(R.string.reopen));
                setupButton(negativeButton, 2, x(R.string.close));
                break;
            case UNINSTALL:
                textView.setText(x(R.string.uninstall));

                setupButton(positiveButton, 6, x(R.string.install));
                setupButton(negativeButton, 2, x(R.string.close));
                break;
            case WATCH_AD:
                textView.setText(x(R.string.watch_ad));

                setupButton(positiveButton, 7, x(R.string.yes));
                setupButton(negativeButton, 3, x(R.string.no));
                break;
        }

        return view;
    }

    public final void finishActivity() {
        g().finish();
    }

    public final void setupButton(Button button, int tag, String text) {
        button.setVisibility(View.VISIBLE);
        button.setTag(tag);
        button.setText(text);
    }

    @Override
    public void onClick(View view) {
        // d0(false, false) dismisses this dialog
        switch ((Integer) view.getTag()) {
            case 1: {
                HomeActivity homeActivity = (HomeActivity) g();
                if (!homeActivity.hasPermission(1)) {
                    homeActivity.requestPermission(1);
                } else {
                    homeActivity.requestPermission(2);
                }
                d0(false, false);
                break;
            }
            case 2: {
                finishActivity();
                break;
            }
            case 3: {
                d0(false, false);
                break;
            }
            case 4: {
                if (OverlayService.running) {
                    ((HomeActivity) g()).stopOverlay();
                }
                finishActivity();
                break;
            }
            case 5: {
                finishActivity();
                c0(new Intent(g(), MainActivity.class));
                break;
            }
            case 6: {
                String url = x(R.string.update_link);
                c0(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                d0(false, false);
                finishActivity();
                break;
            }
            case 7: {
                ((HomeActivity) g()).showRewardAd();
                d0(false, false);
                break;
            }
        }
    }
}
