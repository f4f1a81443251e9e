package com.bramezo.pwg.entity;

/** Keys of the logged-in user: in SharedPreferences and in the member profile JSON. */
public class User {
	public static final String USER_ID = "user_id";
	public static final String USER_NAME = "user_name";
}
