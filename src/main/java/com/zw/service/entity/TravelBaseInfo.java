package com.zw.service.entity;

import java.io.Serializable;

/**
 * 行程信息（Memento 模式中的 Originator），由 TravelBaseInfoCaretaker 保存。
 */
public class TravelBaseInfo implements Serializable {
}
