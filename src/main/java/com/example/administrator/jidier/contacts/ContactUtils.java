/*
 * Reads every phone entry from the contacts provider and turns each into a ContactInfo with the
 * name, a digits-only number and a first letter from the name's pinyin. A contact with two numbers
 * gives two entries. The list comes back in cursor order for the caller to sort, and isUser stays
 * false.
 */
package com.example.administrator.jidier.contacts;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactUtils {

    /** Every phone number in the phone's contacts, as digits, with its contact's name. */
    public static List<ContactInfo> getAllContacts(Context context) {
        List<ContactInfo> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // query may return null, and then the result is an empty list.
        if (cursor == null) {
            return contacts;
        }
        // Han-Latin turns Chinese characters into pinyin and Latin-ASCII drops the tone marks, so
        // a name starting with 张 begins with "Z".
        Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        while (cursor.moveToNext()) {
            ContactInfo info = new ContactInfo();
            info.name = cursor.getString(0) == null ? "" : cursor.getString(0);
            // A null number becomes "null" and then "" once non-digits are stripped. "86" followed
            // by an 11-digit number starting with 1 loses the "86".
            info.phone = String.valueOf(cursor.getString(1)).replaceAll("[^0-9]", "").replaceFirst("^86(1\\d{10})$", "$1");
            String latin = toLatin.transliterate(info.name).trim().toUpperCase(Locale.ROOT);
            // An empty name, or one whose first character is not A–Z after transliteration, falls
            // under "#".
            info.firstLetter = !latin.isEmpty() && latin.charAt(0) >= 'A' && latin.charAt(0) <= 'Z' ? latin.substring(0, 1) : "#";
            contacts.add(info);
        }
        cursor.close();
        return contacts;
    }
}
