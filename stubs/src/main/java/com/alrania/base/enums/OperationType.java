// Stand-in for the framework's OperationType: kind of operation recorded in the operation log.
package com.alrania.base.enums;

public enum OperationType {
    /** 查询 */
    QUERY
}
