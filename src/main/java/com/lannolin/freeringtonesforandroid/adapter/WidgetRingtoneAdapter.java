/*
 * Shows ringtone file names as rows of a RecyclerView and reports taps by position. The adapter
 * holds a replaceable list set through setRingtones, creates one ViewHolder per inflated
 * widget_list_item row, and hands the same click listener to every holder. On bind, each holder's
 * current adapter position is looked up through getItem, which returns null instead of throwing
 * when the list is unset or the position is at or past its end.
 */
package com.lannolin.freeringtonesforandroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.R;
import com.lannolin.freeringtonesforandroid.data.Ringtone;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetRingtoneAdapter extends RecyclerView.Adapter<WidgetRingtoneAdapter.ViewHolder> {

  /**
   * Called with the tapped row's adapter position, which the caller can pass to getItem.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final OnItemClickListener listener;

    public ViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.titleView = itemView.findViewById(R.id.txtWidgetName);
      this.listener = listener;
      // The position comes from getAdapterPosition at click time, so it follows list changes made
      // after binding; a null listener makes taps do nothing.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          OnItemClickListener listener = WidgetRingtoneAdapter.ViewHolder.this.getListener();
          if (listener != null) {
            listener.onItemClick(WidgetRingtoneAdapter.ViewHolder.this.getAdapterPosition());
          }

        }
      });
    }

    public final TextView getTitleView() {
      return this.titleView;
    }

    public final OnItemClickListener getListener() {
      return this.listener;
    }
  }

  private final OnItemClickListener listener;
  /**
   * Null until setRingtones is called; the list reference is kept as given.
   */
  private List<Ringtone> ringtones;

  public WidgetRingtoneAdapter( OnItemClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public WidgetRingtoneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_list_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "root");

    return new WidgetRingtoneAdapter.ViewHolder(view, this.listener);
  }


  public void onBindViewHolder(WidgetRingtoneAdapter.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // If getItem yields null, the title text is left untouched.
    Ringtone ringtone = this.getItem(holder.getAdapterPosition());
    if (ringtone != null) {
      TextView view = holder.getTitleView();
      if (view != null) {
        view.setText(ringtone.getFileName());
      }
    }
  }

  public void setRingtones(List<Ringtone> ringtones) {
    this.ringtones = ringtones;
    this.notifyDataSetChanged();

  }

  public int getItemCount() {

    return ringtones != null ? this.ringtones.size() : 0;
  }

  public final Ringtone getItem(int position) {
    // With a list of 3, position 3 returns null rather than reaching get.
    if (ringtones != null && position < ringtones.size()) {
      return ringtones.get(position);
    } else {
      return null;
    }
  }

}
