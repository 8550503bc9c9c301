/*
 * Holds a single TravelBaseInfo reference: each save replaces the previous one, and retrieving
 * before any save returns null.
 */
package com.zw.service.entity;

/**
 * Memento模式中的Caretaker角色，该角色负责行程Information对象（Originator）的存储
 * */
public class TravelBaseInfoCaretaker {
    private TravelBaseInfo travelBaseInfo;

    public TravelBaseInfo retrieveTravelBaseInfo(){
        return travelBaseInfo;
    }

    public void saveTravelBaseInfo(TravelBaseInfo travelBaseInfo){
        this.travelBaseInfo = travelBaseInfo;
    }
}
