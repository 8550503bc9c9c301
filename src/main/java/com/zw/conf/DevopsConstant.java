package com.zw.conf;

/**
 * 运维监控常量
 */
public class DevopsConstant {

    //运行时报错
    public static String RUNNING_ERROR = "运行时异常";
    // 消息类型-心跳
    public static String MESSAGE_TYPE_HEART = "MT_00001";
    //消息类型-异常告警
    public static String MESSAGE_TYPE_ALARM = "MT_00002";
    //消息类型-任务状态
    public static String MESSAGE_TYPE_TASK = "MT_00003";

    //数据异常告警配置
    public static int   WAIT_DATA_ALARM = 2;

    //任务状态-任务启动
    public static String TASK_ID_A01001 = "A01001";
    //任务状态-任务断开
    public static String TASK_ID_A01002 = "A01002";
    //任务状态-读v2x路侧/车载数据
    public static String TASK_ID_A01003 = "A01003";
    //任务状态-读测控版相关数据
    public static String TASK_ID_A01004 = "A01004";
    //任务状态-读设备初始化表
    public static String TASK_ID_A01005 = "A01005";
    //任务状态-读设备初始化表
    public static String TASK_ID_A01006 = "A01006";
    //任务状态-读控制major版本
    public static String TASK_ID_A01007 = "A01007";
    //任务状态-读控制major版本
    public static String TASK_ID_A01008 = "A01008";
    //任务状态-读算法major版本
    public static String TASK_ID_A01009 = "A01009";
    //任务状态-读算法major版本
    public static String TASK_ID_A01010 = "A01010";
    //任务状态-读MapD数据
    public static String TASK_ID_A01011 = "A01011";
    //任务状态-设备管理
    public static String TASK_ID_A02001 = "A02001";
    //任务状态-设备映射-设备初始化数据
    public static String TASK_ID_A03001 = "A03001";
    //任务状态-设备映射-设备/车载编号
    public static String TASK_ID_A03002 = "A03002";
    //任务状态-设备映射-设备计费信息
    public static String TASK_ID_A03003 = "A03003";
    //任务状态-设备映射-广东设备信息
    public static String TASK_ID_A03004 = "A03004";
    //任务状态-设备映射-测控版信息
    public static String TASK_ID_A03005 = "A03005";
    //任务状态-设备映射-路段里面信息
    public static String TASK_ID_A03006 = "A03006";
    //任务状态-收集mysql数据
    public static String TASK_ID_A04001 = "A04001";
    //任务状态-收集控制源数据
    public static String TASK_ID_A04002 = "A04002";
    //任务状态-raw-data下载数据
    public static String TASK_ID_A05001 = "A05001";
}
