// Stand-in for the framework's LogType: category of an operation-log entry.
package com.alrania.base.enums;

public enum LogType {
    /** 业务日志 */
    BIZ
}
