/*
 * Declares an empty public class with no fields or methods.
 */
package com.elterel.txsupermanager.adapter;

public class HomeRcvAdapter {
}
