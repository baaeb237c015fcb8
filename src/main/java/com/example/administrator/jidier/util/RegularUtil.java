package com.example.administrator.jidier.util;

public class RegularUtil {

    /** A mainland mobile number: 11 digits, starting with 13 to 19. */
    public static boolean ifPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
