/*
 * A type with no members, for places that need a type but carry no data.
 */
package com.cp99.tz01.lottery.entity;

public class EmptyEntity {
}
