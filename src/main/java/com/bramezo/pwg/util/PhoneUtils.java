/*
 * Accepts only strings of exactly eleven digits whose first digit is 1.
 */
package com.bramezo.pwg.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils
{
  public static boolean isValidPhone(String phone)
  {
    Pattern p = Pattern.compile("[1]\\d{10}");
    Matcher m = p.matcher(phone);
    return m.matches();
  }
}
