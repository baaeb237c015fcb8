package com.example.administrator.jidier.contacts;

/**
 * One phone number of the phone's contacts; sorted by the first letter of the name's pinyin, "#"
 * (for names that start with no letter) last. isUser marks a contact ticked for sharing.
 */
public class ContactInfo implements Comparable<ContactInfo> {

    public String name;
    public String phone;
    public String firstLetter;
    public boolean isUser;

    @Override
    public int compareTo(ContactInfo other) {
        if (firstLetter.equals(other.firstLetter)) {
            return 0;
        }
        if ("#".equals(firstLetter)) {
            return 1;
        }
        if ("#".equals(other.firstLetter)) {
            return -1;
        }
        return firstLetter.compareTo(other.firstLetter);
    }
}
