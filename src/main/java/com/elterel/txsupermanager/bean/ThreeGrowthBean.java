/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.elterel.txsupermanager.bean;

public class ThreeGrowthBean {
}
