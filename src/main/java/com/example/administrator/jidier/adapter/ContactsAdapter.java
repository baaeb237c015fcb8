/*
 * Shows contacts with name, phone number and a first-letter header. The header is shown only on
 * the first row whose letter matches, found by a linear scan, so headers read as section breaks
 * only when the list is ordered by first letter. Tapping the check image flips the contact's
 * isUser flag and redraws that row. Tapping the number starts a call through SystemUtil when the
 * number is not empty.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.contacts.ContactInfo;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Shared with the caller by reference. The check toggle writes isUser straight into these
     * objects.
     */
    private List<ContactInfo> contactInfos;

    public ContactsAdapter(Activity activity, List<ContactInfo> contactInfos) {
        this.activity = activity;
        // A null list becomes empty so item count and scans never hit null.
        if (contactInfos == null) {
            this.contactInfos = new ArrayList<>();
        } else {
            this.contactInfos = contactInfos;
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final ContactInfo bean = contactInfos.get(position);
        viewHolder.tvContactName.setText(bean.name);
        viewHolder.tvFirstLetter.setText(bean.firstLetter);
        viewHolder.tvPhoneNumber.setText(bean.phone);

        // Example: letters A, A, B give headers at positions 0 and 2, with 1 hidden. GONE is set
        // explicitly because a recycled row may still show a header.
        if (position == getPositionForSection(bean.firstLetter)) {
            viewHolder.tvFirstLetter.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFirstLetter.setVisibility(View.GONE);
        }
        // The icon is picked from isUser on every bind so recycled rows don't keep a stale tick.
        if (bean.isUser) {
            viewHolder.imgChecked.setImageResource(R.drawable.ic_contacts_check);
        } else {
            viewHolder.imgChecked.setImageResource(R.drawable.ic_contacts_uncheck);
        }
        viewHolder.imgChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.isUser = !bean.isUser;
                // Only this row is rebound, since the toggle affects no other contact.
                notifyItemChanged(position);
            }
        });

        viewHolder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty also catches null, so contacts with no number ignore the tap.
                if (!TextUtils.isEmpty(bean.phone)) {
                    SystemUtil.callPhone(activity, bean.phone);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactInfos.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvContactName;
        TextView tvFirstLetter;
        TextView tvPhoneTitle;
        TextView tvPhoneNumber;
        ImageView imgChecked;


        public ContactViewHolder(View itemView) {
            super(itemView);
            tvContactName = itemView.findViewById(R.id.tv_contact_name);
            tvFirstLetter = itemView.findViewById(R.id.tv_firstLetter);
            tvPhoneTitle = itemView.findViewById(R.id.tv_phone_title);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phone_number);
            imgChecked = itemView.findViewById(R.id.img_check);

            initTextScaller();

        }

        private void initTextScaller() {
            TextScalUtil.textView14(tvContactName);
            TextScalUtil.textView16(tvFirstLetter);
            TextScalUtil.textView14(tvPhoneTitle);
            TextScalUtil.textView14(tvPhoneNumber);
        }
    }

    public void setData(List<ContactInfo> contactInfos) {
        // Unlike the constructor, a null list is ignored here and the current contacts stay on
        // screen.
        if (contactInfos != null) {
            this.contactInfos = contactInfos;
            notifyDataSetChanged();
        }

    }

    /**
     * 根据拼音首字母，获取首次出现位置
     *
     * @param firstLetter
     * @return
     */
    public int getPositionForSection(String firstLetter) {

        // Compares case-insensitively from the top and returns the first match. The letter passed
        // in must not be null. Each call walks the list, so every bind costs up to one pass.
        for (int i = 0; i < getItemCount(); i++) {
            if (firstLetter.equalsIgnoreCase(contactInfos.get(i).firstLetter)) {
                return i;
            }
        }
        // A row's own letter always matches itself, so during binding this returns at most the
        // row's own position. -1 only comes from outside callers.
        return -1;
    }


}
