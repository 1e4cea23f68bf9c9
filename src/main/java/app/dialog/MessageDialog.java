/*
 * Shows one dialog whose text and buttons are chosen by the MessageType stored in its arguments,
 * as built by AppUtils.showDialog and showTip. onCreateView fills the layout and gives each
 * visible button an integer tag through setupButton. onClick is the listener for all three buttons
 * and reads that tag back to dismiss the dialog, close the host activity, reopen MainActivity,
 * open the update link or call into HomeActivity. The host must be a HomeActivity for the
 * permission, exit-with-overlay and reward-ad actions, since those paths cast it.
 */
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

public class MessageDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container);
        // Without arguments there is no message type to read, so the dialog dismisses itself and
        // returns before any getArguments call below.
        if (getArguments() == null) {
            dismiss();
            return view;
        }

        Dialog dialog = getDialog();
        TextView textView = view.findViewById(R.id.textView);
        ScrollView scrollView = view.findViewById(R.id.scrollView);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button neutralButton = view.findViewById(R.id.neutralButton);

        Window window = dialog.getWindow();
        // Removes the title bar; the background is swapped for the app's dialog drawable only when
        // the window exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.background_dialog);
        }

        // All three buttons share this listener; only buttons passed to setupButton get the
        // Integer tag that onClick unboxes.
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);

        // The tag given to each button selects its action in onClick
        switch ((MessageType) getArguments().getSerializable(DialogArgument.MESSAGE_TYPE.toString())) {
            // Tag 3 only dismisses, so after an error the activity stays open; TOKENS_LIMIT and
            // the no and cancel answers below use it too.
            case ERROR:
                textView.setText(getString(R.string.error));

                setupButton(neutralButton, 3, getString(R.string.ok));
                break;
            // NO_INTERNET and MAINTENANCE use tag 2, so their only button closes the activity;
            // showDialog also makes these dialogs non-cancelable.
            case NO_INTERNET:
                textView.setText(getString(R.string.no_internet));

                setupButton(neutralButton, 2, getString(R.string.ok));
                break;
            // Yes (tag 4) stops a running overlay and then closes the activity, while no only
            // dismisses.
            case EXIT:
                textView.setText(getString(R.string.exit));

                setupButton(positiveButton, 4, getString(R.string.yes));
                setupButton(negativeButton, 3, getString(R.string.no));
                break;
            // TIP takes its text from the TEXT argument and sets up no button at all.
            case TIP:
                textView.setText(getArguments().getString(DialogArgument.TEXT.toString()));
                break;
            case TOKENS_LIMIT:
                textView.setText(getString(R.string.tokens_limit));

                setupButton(neutralButton, 3, getString(R.string.ok));
                break;
            // The TextView is hidden in favour of the scroll view's content; OK (tag 1) starts the
            // permission request in HomeActivity.
            case ASK_PERMISSION:
                textView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                setupButton(positiveButton, 1, getString(R.string.ok));
                setupButton(negativeButton, 3, getString(R.string.cancel));
                break;
            case MAINTENANCE:
                textView.setText(getString(R.string.maintenance_break));

                setupButton(neutralButton, 2, getString(R.string.ok));
                break;
            // Both update cases open the update link with tag 6; they differ in the negative
            // button, which dismisses here but closes the activity (tag 2) for MANDATORY_UPDATE.
            case OPTIONAL_UPDATE:
                textView.setText(getString(R.string.optional_update));

                setupButton(positiveButton, 6, getString(R.string.update_now));
                setupButton(negativeButton, 3, getString(R.string.update_later));
                break;
            case MANDATORY_UPDATE:
                textView.setText(getString(R.string.mandatory_update));

                setupButton(positiveButton, 6, getString(R.string.update_now));
                setupButton(negativeButton, 2, getString(R.string.close_the_app));
                break;
            // REOPEN reuses the error text; its positive button (tag 5) restarts MainActivity.
            case REOPEN:
                textView.setText(getString(R.string.error));

                setupButton(positiveButton, 5, getString(R.string.reopen));
                setupButton(negativeButton, 2, getString(R.string.close));
                break;
            // The install button opens the same update link as the update cases, through tag 6.
            case UNINSTALL:
                textView.setText(getString(R.string.uninstall));

                setupButton(positiveButton, 6, getString(R.string.install));
                setupButton(negativeButton, 2, getString(R.string.close));
                break;
            // Yes (tag 7) asks HomeActivity to show the reward ad.
            case WATCH_AD:
                textView.setText(getString(R.string.watch_ad));

                setupButton(positiveButton, 7, getString(R.string.yes));
                setupButton(negativeButton, 3, getString(R.string.no));
                break;
        }

        return view;
    }

    /**
     * Closes the host activity; the tag 2, 4, 5 and 6 paths each end here.
     */
    public final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Shows a button and stores its action code as the tag, autoboxed to Integer, which onClick
     * casts back; a button never passed here keeps whatever visibility and tag the layout gave it.
     */
    public final void setupButton(Button button, int tag, String text) {
        button.setVisibility(View.VISIBLE);
        button.setTag(tag);
        button.setText(text);
    }

    @Override
    public void onClick(View view) {
                // The cast expects the tag set by setupButton; tags outside 1 to 7 match no case
                // and do nothing.
                switch ((Integer) view.getTag()) {
            case 1: {
                // Requests permission 1 while hasPermission(1) is false, and permission 2 once it
                // is held; the dialog closes either way.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (!homeActivity.hasPermission(1)) {
                    homeActivity.requestPermission(1);
                } else {
                    homeActivity.requestPermission(2);
                }
                dismiss();
                break;
            }
            case 2: {
                finishActivity();
                break;
            }
            case 3: {
                dismiss();
                break;
            }
            // The HomeActivity cast happens only while OverlayService reports the overlay running.
            case 4: {
                if (OverlayService.running) {
                    ((HomeActivity) getActivity()).stopOverlay();
                }
                finishActivity();
                break;
            }
            // finish only schedules the close, so getActivity still supplies the context for
            // starting MainActivity afresh.
            case 5: {
                finishActivity();
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            }
            // Opens the update_link string with ACTION_VIEW, then closes both the dialog and the
            // activity.
            case 6: {
                String url = getString(R.string.update_link);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
                finishActivity();
                break;
            }
            // Hands off to HomeActivity's reward ad and closes the dialog.
            case 7: {
                ((HomeActivity) getActivity()).showRewardAd();
                dismiss();
                break;
            }
        }
    }
}
