package com.dordetor.softstarsdk;

/**
 * The type of newPayment's dbhelper field, which nothing reads.
 */
public class DBHelper {
}
