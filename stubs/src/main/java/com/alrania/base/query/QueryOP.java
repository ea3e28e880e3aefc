// Stand-in for the framework's QueryOP: comparison operators of a QueryField.
package com.alrania.base.query;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * In a JSON body an operator may be given by name ("EQUAL") or by its short code ("eq"), in any case.
 */
public enum QueryOP {
    EQUAL("eq"),
    NOT_EQUAL("ne"),
    LIKE("like"),
    LEFT_LIKE("leftLike"),
    RIGHT_LIKE("rightLike"),
    IN("in"),
    NOT_IN("notIn"),
    GREAT("gt"),
    GREAT_EQUAL("ge"),
    LESS("lt"),
    LESS_EQUAL("le"),
    BETWEEN("between"),
    IS_NULL("isNull"),
    NOTNULL("isNotNull");

    private final String code;

    QueryOP(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** Name or code, case-insensitive; null or blank gives EQUAL. */
    @JsonCreator
    public static QueryOP of(String value) {
        if (value == null || value.trim().isEmpty()) {
            return EQUAL;
        }
        String v = value.trim();
        for (QueryOP op : values()) {
            if (op.name().equalsIgnoreCase(v) || op.code.equalsIgnoreCase(v)) {
                return op;
            }
        }
        throw new IllegalArgumentException("未知的查询操作符: " + value);
    }
}
