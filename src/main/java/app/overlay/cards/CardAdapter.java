/*
 * RecyclerView adapter that shows a list of Card objects as image tiles, greying out the cards it
 * counts as unavailable. The constructor reads the card width and height once from
 * EncryptedStore's stored dimensions. It then builds one shared layout size and two color filters,
 * full and zero saturation, which every bind reuses. Binding picks the filter from the two flags
 * and the card's fields, loads the card image and the optional mirrored image through Glide, and
 * tags the image view with the card id. Clicks are handled in CardViewHolder, which only wires
 * them up when cyclingCards is set.
 */
package app.overlay.cards;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Card;
import brackets.elixircounter.shared.objects.Values;

import app.util.EncryptedStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, and is read at each bind and count, so a change
     * to it only appears after the adapter is notified.
     */
    public List<Card> cards;
    public boolean checkAvailable;
    public boolean cyclingCards;
    public Values values;
    public RelativeLayout.LayoutParams layoutParams;
    public ColorMatrixColorFilter activeFilter;
    public ColorMatrixColorFilter inactiveFilter;

    public CardAdapter(Context context, List<Card> cards, boolean checkAvailable, boolean cyclingCards) {
        this.cards = cards;
        this.checkAvailable = checkAvailable;
        this.cyclingCards = cyclingCards;

        this.values = EncryptedStore.getInstance(context)
                .getDimensions().cards;

        // A single LayoutParams instance is shared by every bound image view, so all tiles take
        // the stored card size.
        this.layoutParams = new RelativeLayout.LayoutParams(this.values.width, this.values.height);

        // Saturation 1 is the identity matrix and leaves colors unchanged, while the saturation 0
        // filter below renders in greyscale.
        ColorMatrix active = new ColorMatrix();
        active.setSaturation(1);
        this.activeFilter = new ColorMatrixColorFilter(active);

        ColorMatrix inactive = new ColorMatrix();
        inactive.setSaturation(0);
        this.inactiveFilter = new ColorMatrixColorFilter(inactive);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder vh = (CardViewHolder) holder;

        // With checkAvailable the card's own flag decides; otherwise without card cycling every
        // card is shown active, and with it only cards with nonzero elixir.
        boolean availability;
        if (this.checkAvailable) {
            availability = cards.get(position).available;
        } else {
            // For example, with checkAvailable false and cyclingCards true, a card with elixir 0
            // gets the grey filter.
            availability = !this.cyclingCards || cards.get(position).elixir != 0;
        }

        Card card = cards.get(position);
        RelativeLayout.LayoutParams params = this.layoutParams;
        ColorMatrixColorFilter filter = availability ? this.activeFilter : this.inactiveFilter;

        vh.imageView.setLayoutParams(params);

        // The mirrored image only loads when the card has one; a view rebound to a card without
        // one is cleared of it.
        if (card.mirroredImage != null) {
            RequestManager mirroredRequests = Glide.with(vh.mirroredImageView.getContext());
            RequestBuilder<Drawable> mirroredRequest = mirroredRequests.load(card.mirroredImage);
            mirroredRequest.into(vh.mirroredImageView);

            vh.mirroredImageView.setColorFilter(filter);
            vh.mirroredImageView.setLayoutParams(params);
        } else {
            Glide.with(vh.mirroredImageView.getContext()).clear(vh.mirroredImageView);
        }

        RequestManager requests = Glide.with(vh.imageView.getContext());
        RequestBuilder<Drawable> request = requests.load(card.image);
        // The filter is set on the view and not on the request, so it also tints the placeholder
        // while Glide loads.
        request.placeholder(R.drawable.icon_card).into(vh.imageView);

        vh.imageView.setColorFilter(filter);
        // CardViewHolder.onClick parses this id back with Integer.parseInt to find the clicked
        // card.
        vh.imageView.setTag(card.id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
        // The holder receives cyclingCards at creation, so changing the field later only affects
        // click wiring for holders created afterwards.
        return new CardViewHolder(view, this.cyclingCards);
    }
}
