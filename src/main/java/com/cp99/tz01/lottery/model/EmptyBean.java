package com.cp99.tz01.lottery.model;

/**
 * 空的实体类
 */
public class EmptyBean {
}
