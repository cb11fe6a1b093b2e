/*
 * Binds a mixed list to a RecyclerView: each element of items is a Ringtone, a NativeAdItem marker
 * or an AdFooter marker, and its class picks the view type and layout. Ringtone rows show the file
 * name and a stop or play icon depending on playingPosition. Ad rows show the headline of a loaded
 * native ad from the app-wide list, and the footer only reports clicks. Clicks reach the optional
 * ItemListener as adapter positions, which callers map back to ringtones with getRingtone. items
 * is kept by reference, so changes made to it elsewhere are not shown until setItems or another
 * notify call.
 */
package com.lannolin.freeringtonesforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lannolin.freeringtonesforandroid.R;
import com.lannolin.freeringtonesforandroid.RootApplication;
import com.lannolin.freeringtonesforandroid.data.Ringtone;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** The main list: ringtone rows, native ad rows and the footer. */
public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_RINGTONE = 0;
  private static final int TYPE_NATIVE_AD = 1;
  private static final int TYPE_FOOTER = 2;

  public interface ItemListener {
    void onItemClick(int position);

    void onPlayClick(int position);

    void onFooterClick();

    void onOptionsClick(int position);
  }

  /** Marks the footer row. */
  public static final class AdFooter {
  }

  /** Marks a row that shows a native ad. */
  public static final class NativeAdItem {
  }

  private final Context context;
  private List<Object> items;
  private final ItemListener listener;
  /**
   * Adapter position whose button shows stop; -1 means no row is playing.
   */
  private int playingPosition = -1;

  public RingtoneAdapter(Context context, List<Object> items, ItemListener listener) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(items, "items");
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = items.get(position);
    if (item instanceof AdFooter) {
      return TYPE_FOOTER;
    }
    // Any element that is neither marker, a null element included, counts as a ringtone row;
    // getRingtone then gives null and the row shows an empty name.
    return item instanceof NativeAdItem ? TYPE_NATIVE_AD : TYPE_RINGTONE;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(context);
    if (viewType == TYPE_FOOTER) {
      final View footer = inflater.inflate(R.layout.item_footer, parent, false);
      footer.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (listener != null) {
            listener.onFooterClick();
          }
        }
      });
      // ViewHolder is abstract, so footer and ad rows, which need no fields of their own, use
      // empty anonymous subclasses.
      return new RecyclerView.ViewHolder(footer) {
      };
    }
    if (viewType == TYPE_NATIVE_AD) {
      return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_native_ad, parent, false)) {
      };
    }
    return new RingtoneViewHolder(inflater.inflate(R.layout.item_ringtone, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (holder instanceof RingtoneViewHolder) {
      RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) holder;
      Ringtone ringtone = getRingtone(position);
      ringtoneHolder.name.setText(ringtone != null ? ringtone.getFileName() : "");
      ringtoneHolder.playButton.setImageResource(position == playingPosition ? R.drawable.ic_stop : R.drawable.ic_play);
    } else if (getItemViewType(position) == TYPE_NATIVE_AD) {
      List<NativeAd> nativeAds = RootApplication.Companion.getNativeAds();
      if (!nativeAds.isEmpty()) {
        // Each ad row takes the next loaded ad, starting over when they run out
        int adIndex = 0;
        // Counts ad markers before position: with ad rows at 3, 10, 17 and 24 and two loaded ads,
        // row 17 has two before it and takes ad 2 % 2 = 0, while row 24 takes ad 1.
        for (int i = 0; i < position; i++) {
          if (items.get(i) instanceof NativeAdItem) {
            adIndex++;
          }
        }
        ((TextView) holder.itemView).setText(nativeAds.get(adIndex % nativeAds.size()).getHeadline());
      }
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /** The ringtone shown at position, or null where the row is an ad or the footer. */
  public final Ringtone getRingtone(int position) {
    // Also covers -1, which getAdapterPosition reports for a holder with no current position.
    if (position < 0 || position >= items.size()) {
      return null;
    }
    Object item = items.get(position);
    return item instanceof Ringtone ? (Ringtone) item : null;
  }

  /** Shows a new list of rows. */
  public final void setItems(List<Object> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /** Shows stop on the row at position (-1 for none) and play on the row that played before. */
  public final void setPlayingPosition(int position) {
    // The old row is refreshed so it returns to play; passing the same position again refreshes it
    // twice and keeps stop.
    int previous = playingPosition;
    playingPosition = position;
    if (previous >= 0) {
      notifyItemChanged(previous);
    }
    if (position >= 0) {
      notifyItemChanged(position);
    }
  }

  /**
   * Inner class so its listeners read the adapter's listener at click time; each reports
   * getAdapterPosition, which getRingtone handles even when it is -1.
   */
  private final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final ImageView playButton;

    RingtoneViewHolder(View itemView) {
      super(itemView);
      this.name = itemView.findViewById(R.id.ringtoneName);
      this.playButton = itemView.findViewById(R.id.playButton);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (listener != null) {
            listener.onItemClick(getAdapterPosition());
          }
        }
      });
      playButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (listener != null) {
            listener.onPlayClick(getAdapterPosition());
          }
        }
      });
      itemView.findViewById(R.id.optionsButton).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (listener != null) {
            listener.onOptionsClick(getAdapterPosition());
          }
        }
      });
    }
  }
}
