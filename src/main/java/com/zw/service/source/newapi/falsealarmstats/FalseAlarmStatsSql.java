/*
 * Holds one MySQL upsert of per-day, per-handler false-alarm counts into a FALSE_ALARM_STATS table
 * whose suffix fills %s.
 */
package com.zw.service.source.newapi.falsealarmstats;

/**
 * A duplicate key overwrites the handler name, org name and all five category counts.
 */
public class FalseAlarmStatsSql {

    public static String saveSql = "INSERT INTO FALSE_ALARM_STATS_%s(DAY,DEAL_ID,DEAL_NAME,DEAL_ORG_NAME,TIRED,DISTRACTION,EXCEPTION,CRASH,INTENSE_DRIVING) VALUES(?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE DEAL_NAME = VALUES(DEAL_NAME),DEAL_ORG_NAME = VALUES(DEAL_ORG_NAME),TIRED = VALUES(TIRED),DISTRACTION = VALUES(DISTRACTION),EXCEPTION = VALUES(EXCEPTION),CRASH = VALUES(CRASH),INTENSE_DRIVING = VALUES(INTENSE_DRIVING)";

}
