/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.cp99.tz01.lottery.model;

public class PlaceholderBean {
}
