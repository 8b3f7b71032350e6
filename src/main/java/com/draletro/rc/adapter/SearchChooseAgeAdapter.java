package com.draletro.rc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.rc.R;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;
import lib.model.data.store.entity.AgeConfig;

/**
 * The age presets as chips; one can be checked at a time. A tap checks the chip, tells the
 * listener (which puts the previous chip back) and paints the chip.
 */
public class SearchChooseAgeAdapter extends RecyclerView.Adapter<SearchChooseAgeAdapter.ViewHolder> {

    private final Activity activity;
    private final List<AgeConfig> ageConfigs;
    private int checkedPosition = RecyclerView.NO_POSITION;
    private AgeItemClickListener ageItemClickListener;

    public SearchChooseAgeAdapter(Activity activity, RealmList<AgeConfig> ageConfigs) {
        this.activity = activity;
        this.ageConfigs = ageConfigs == null ? new ArrayList<>() : ageConfigs;
    }

    public void setAgeItemClickListener(AgeItemClickListener listener) {
        this.ageItemClickListener = listener;
    }

    public List<AgeConfig> getCheckContent() {
        List<AgeConfig> checked = new ArrayList<>();
        if (checkedPosition != RecyclerView.NO_POSITION) {
            checked.add(ageConfigs.get(checkedPosition));
        }
        return checked;
    }

    public void clearCheck() {
        checkedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_search_choose_age, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.label.setText(ageConfigs.get(position).realmGet$label());
        paint(holder.label, position == checkedPosition);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                checkedPosition = clicked;
                if (ageItemClickListener != null) {
                    ageItemClickListener.onAgeItemClick(clicked, holder.label);
                }
                paint(holder.label, true);
            }
        });
    }

    private void paint(TextView view, boolean checked) {
        view.setTextColor(ContextCompat.getColor(activity, checked ? R.color.white : R.color.gray_666666));
        view.setBackgroundResource(checked ? R.drawable.search_choose_age_checked_bg : R.drawable.search_choose_age_bg);
    }

    @Override
    public int getItemCount() {
        return ageConfigs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(TextView itemView) {
            super(itemView);
            label = itemView;
        }
    }

    public interface AgeItemClickListener {
        void onAgeItemClick(int position, View itemView);
    }
}
